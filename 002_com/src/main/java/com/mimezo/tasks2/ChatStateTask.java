/*
 * Runnable that applies one chat-state action for an account; the kind given at construction picks
 * the action. Most branches post two notifications. The first is id 141 on the global center,
 * carrying the host's accountId. The second is id 99 with value on the host's own center. Kind 1
 * instead hands value to updateState, and kind 4 only stores it as lastOnline. Kind 5 may first
 * clear cachedEntries and post id 121 before the usual pair.
 */
package com.mimezo.tasks2;

import com.mimezo.messenger.BuildVars;

public final class ChatStateTask implements Runnable {

    // Selects which branch of run() is executed.
    public final int kind;

    public final ChatHost host;

    public final int value;

    /**
     * Watch the argument order: value comes second and kind third, the reverse of the field order
     * above.
     */
    public ChatStateTask(ChatHost chatHost, int i, int i2) {
        this.kind = i2;
        this.host = chatHost;
        this.value = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        int value = this.value;
        ChatHost instance = this.host;
        // Cases 0, 2, 3 and default run the same two posts, so any kind outside 1, 4 and 5 behaves
        // like 0.
        switch (i) {
            case 0:
                NotificationCenter notificationCenter = NotificationCenter.global();
                notificationCenter.post(141, Integer.valueOf(instance.accountId));
                instance.getNotificationCenter().post(99, value);
                return;
            case 1:
                instance.updateState(value);
                return;
            case 2:
                NotificationCenter notificationCenter2 = NotificationCenter.global();
                notificationCenter2.post(141, Integer.valueOf(instance.accountId));
                instance.getNotificationCenter().post(99, value);
                return;
            case 3:
                NotificationCenter notificationCenter3 = NotificationCenter.global();
                notificationCenter3.post(141, Integer.valueOf(instance.accountId));
                instance.getNotificationCenter().post(99, value);
                return;
            case 4:
                if (BuildVars.LOGS_ENABLED) {
                    Logger2.debug("set last online from other device = " + value);
                }
                // This is a plain field write with no notification afterwards, so observers are
                // not told of the new lastOnline by this task.
                instance.lastOnline = value;
                return;
            case 5:
                // The cache clear and the id 121 post happen only when requestCount is exactly
                // zero. In either case the two usual posts still follow.
                if (instance.requestCount == 0) {
                    instance.cachedEntries.clear();
                    NotificationCenter.global().post(121, new Object[0]);
                }
                NotificationCenter notificationCenter4 = NotificationCenter.global();
                notificationCenter4.post(141, Integer.valueOf(instance.accountId));
                instance.getNotificationCenter().post(99, value);
                return;
            default:
                NotificationCenter notificationCenter5 = NotificationCenter.global();
                notificationCenter5.post(141, Integer.valueOf(instance.accountId));
                instance.getNotificationCenter().post(99, value);
                return;
        }
    }
}
