/*
 * Runnable that ends the task recorded in an ImageHolder. When the holder's taskIndex is not -1,
 * it calls finishTask on the account's NotificationCenter and then resets the index to -1, so a
 * second run does nothing. Both switch branches do the same work, so the type value does not
 * change the result.
 */
package com.mimezo.tasks;

import com.mimezo.tasks2.NotificationCenter;

public final class CacheReleaseRunnable implements Runnable {
    public final int type;
    public final ImageHolder holder;
    public final int account;

    /**
     * The second argument is the account and the third is the type, which is the reverse of the
     * field order.
     */
    public CacheReleaseRunnable(ImageHolder imageHolder, int i, int i2) {
        this.type = i2;
        this.holder = imageHolder;
        this.account = i;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ImageHolder imageHolder = this.holder;
                if (imageHolder.taskIndex != -1) {
                    NotificationCenter.getInstance(this.account).finishTask(imageHolder.taskIndex);
                    imageHolder.taskIndex = -1;
                    return;
                }
                return;
            default:
                ImageHolder pendingHolder = this.holder;
                if (pendingHolder.taskIndex != -1) {
                    NotificationCenter.getInstance(this.account).finishTask(pendingHolder.taskIndex);
                    pendingHolder.taskIndex = -1;
                    return;
                }
                return;
        }
    }
}
