package com.mimezo.tasks2;

import java.util.ArrayList;

/**
 * The account's sign-ins from other devices that still wait for the user's confirmation, newest
 * last; observers hear of each change through NotificationCenter.unconfirmedAuthUpdate.
 */
public class UnconfirmedAuthController {

    /** One sign-in waiting for confirmation. */
    public static class UnconfirmedAuth {
        public final long hash;
        public final int date;
        public final String device;
        public final String location;

        public UnconfirmedAuth(long hash, int date, String device, String location) {
            this.hash = hash;
            this.date = date;
            this.device = device;
            this.location = location;
        }
    }

    private final int currentAccount;
    public final ArrayList<UnconfirmedAuth> auths = new ArrayList<>();

    public UnconfirmedAuthController(int account) {
        currentAccount = account;
    }

    /** Adds a made-up sign-in (debug menu), so the confirmation row can be tried out. */
    public void putDebug() {
        int now = (int) (System.currentTimeMillis() / 1000);
        auths.add(new UnconfirmedAuth(now, now, "Debug device", "Debug location"));
        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.unconfirmedAuthUpdate);
    }
}
