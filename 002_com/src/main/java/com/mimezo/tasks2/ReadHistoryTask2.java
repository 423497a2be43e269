/*
 * Runnable that refreshes a user item through the host's controller, passing false. Both mode
 * branches make the same call, so mode does not change the outcome.
 */
package com.mimezo.tasks2;

import com.mimezo.schema.UserItem;

public final class ReadHistoryTask2 implements Runnable {
    public final int mode;
    public final HostController host;
    public final UserItem message;

    public ReadHistoryTask2(HostController hostController, UserItem userItem, int i) {
        mode = i;
        host = hostController;
        message = userItem;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                host.getController().refreshUser(message, false);
                return;
            default:
                host.getController().refreshUser(message, false);
        }
    }
}
