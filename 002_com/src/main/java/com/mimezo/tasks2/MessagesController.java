package com.mimezo.tasks2;

/**
 * The account's message state; here the sign-out of the account.
 */
public class MessagesController {

    private static final MessagesController[] instances = new MessagesController[UserConfig.MAX_ACCOUNT_COUNT];

    public final int currentAccount;

    public static MessagesController getInstance(int account) {
        synchronized (instances) {
            MessagesController controller = instances[account];
            if (controller == null) {
                instances[account] = controller = new MessagesController(account);
            }
            return controller;
        }
    }

    private MessagesController(int account) {
        currentAccount = account;
    }

    /**
     * Signs the account out: its saved state is cleared and the screens are told.
     * @param type why the logout happens (1: asked by the user)
     */
    public void performLogout(int type) {
        UserConfig.getInstance(currentAccount).clearConfig();
        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.appDidLogout, type);
    }
}
