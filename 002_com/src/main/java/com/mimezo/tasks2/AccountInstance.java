/*
 * Caches one object per account index and hands out that account's event bus, messages controller
 * and storage, each reached by passing the stored index to its own getInstance.
 */
package com.mimezo.tasks2;

import com.mimezo.messenger.eventbus.EventBus;

/**
 * One of the app's accounts, as the code that works for a given account holds it.
 */
public final class AccountInstance {

    /**
     * An index outside 0 to MAX_ACCOUNT_COUNT-1 throws ArrayIndexOutOfBoundsException in
     * getInstance.
     */
    private static final AccountInstance[] instances = new AccountInstance[UserConfig.MAX_ACCOUNT_COUNT];

    public final int currentAccount;

    private AccountInstance(int account) {
        currentAccount = account;
    }

    /** The account's event bus. */
    public EventBus getEventBus() {
        return EventBus.getInstance(currentAccount);
    }

    public static AccountInstance getInstance(int account) {
        // Locking the array makes the check and the creation one step, so threads asking for the
        // same account get the same object.
        synchronized (instances) {
            if (instances[account] == null) {
                instances[account] = new AccountInstance(account);
            }
            return instances[account];
        }
    }

    public MessagesController getMessagesController() {
        return MessagesController.getInstance(currentAccount);
    }

    public com.mimezo.messenger.MessagesStorage getMessagesStorage() {
        return com.mimezo.messenger.MessagesStorage.getInstance(currentAccount);
    }
}
