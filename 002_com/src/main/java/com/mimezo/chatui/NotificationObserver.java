/*
 * Waits for one notification for a NotificationWaiter and passes its payload to the waiter's
 * callback once it matches the waited subject. Kind 0 expects a DialogRef whose chatFull id equals
 * the subject's id. Any other kind expects a user id as the first argument and a UserFull as the
 * second. On a match, waiting is cleared and the listener is removed before the callback runs, so
 * later posts are ignored.
 */
package com.mimezo.chatui;

import com.mimezo.schema.Identifiable;
import com.mimezo.schema.UserFull;
import com.mimezo.schema.UserItem;
import com.mimezo.tasks2.DialogRef;
import com.mimezo.tasks2.NotificationListener;

public final class NotificationObserver implements NotificationListener {
    public final NotificationWaiter target;

    public NotificationObserver(NotificationWaiter waiter) {
        this.target = waiter;
    }

    @Override
    public final void onNotification(int i, int i2, Object... objArr) {
        NotificationWaiter target = this.target;
        if (target.waiting && i == target.notificationId) {
            switch (target.kind) {
                case 0:
                    DialogRef dialogRef = (DialogRef) objArr[0];
                    // A null DialogRef or one for another chat is skipped, and waiting continues.
                    if (dialogRef == null || dialogRef.chatFull.getId() != ((Identifiable) target.subject).getId() || !target.waiting) {
                        return;
                    }
                    if (target.waiting) {
                        target.waiting = false;
                        target.notificationCenter.removeObserver(target.listener, target.notificationId);
                    }
                    target.callback.accept(dialogRef);
                    return;
                default:
                    if (((Long) objArr[0]).longValue() != ((UserItem) target.subject).id || !target.waiting) {
                        return;
                    }
                    if (target.waiting) {
                        target.waiting = false;
                        target.notificationCenter.removeObserver(target.listener, target.notificationId);
                    }
                    target.callback.accept((UserFull) objArr[1]);
                    return;
            }
        }
    }
}
