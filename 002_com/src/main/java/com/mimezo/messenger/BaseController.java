/*
 * Binds a controller to one account slot. Each getter looks up that slot's notification center,
 * connection or config by currentAccount when it is called, rather than keeping a reference.
 */
package com.mimezo.messenger;

import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.tgnet.ConnectionsManager;

/**
 * What every per-account controller shares: its account, and that account's connection and
 * config.
 */
public class BaseController {

    /**
     * The account slot index used for every getInstance lookup; it is set once, in the
     * constructor.
     */
    protected final int currentAccount;

    public BaseController(int num) {
        currentAccount = num;
    }

    public int getCurrentAccount() {
        return currentAccount;
    }

    public NotificationCenter getNotificationCenter() {
        return NotificationCenter.getInstance(currentAccount);
    }

    public ConnectionsManager getConnectionsManager() {
        return ConnectionsManager.getInstance(currentAccount);
    }

    public UserConfig getUserConfig() {
        return UserConfig.getInstance(currentAccount);
    }
}
