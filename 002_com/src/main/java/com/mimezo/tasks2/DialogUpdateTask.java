/*
 * Shows an error dialog for an RPC error and, in one case, asks the interface to refresh. run
 * takes the account from the controller and passes the error, fragment, method and one flag to
 * MessageDialogs.showError. After that, if enabled is set and the credentials input is an
 * InputUserSelf, it posts interfaceUpdate with 8192 through the controller's notification center.
 */
package com.mimezo.tasks2;

import com.mimezo.clicks.BaseFragment;
import com.mimezo.contacts2.MessageDialogs;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.schema.InputUserSelf;
import com.mimezo.tl2.RpcError;
import com.mimezo.tl2.TlMethod;

public final class DialogUpdateTask implements Runnable {
    public final MessagesController chatScreen;
    public final RpcError eventSource;
    public final BaseFragment session;
    public final TlMethod listener;
    public final boolean enabled;
    public final boolean visible;
    public final InputPaymentCredentialsBase mediaInfo;

    public DialogUpdateTask(MessagesController chatScreen, RpcError eventSource, BaseFragment session, TlMethod listener, boolean enabled, boolean visible, InputPaymentCredentialsBase mediaInfo) {
        this.chatScreen = chatScreen;
        this.eventSource = eventSource;
        this.session = session;
        this.listener = listener;
        this.enabled = enabled;
        this.visible = visible;
        this.mediaInfo = mediaInfo;
    }

    @Override
    public final void run() {
        BaseController controller = this.chatScreen;
        int accountIndex = controller.currentAccount;
        boolean enabled = this.enabled;
        // The single argument is true only when enabled is set and visible is not; for example
        // enabled=true, visible=true gives false.
        Object[] args = {enabled && !visible};
        MessageDialogs.showError(accountIndex, eventSource, session, listener, args);
        // Runs after showError returns; a null mediaInfo fails the instanceof test, so nothing is
        // posted.
        if (enabled) {
            InputPaymentCredentialsBase mediaInput = mediaInfo;
            if (mediaInput instanceof InputUserSelf) {
                NotificationCenter center = controller.getNotificationCenter();
                Object[] args2 = {8192};
                center.post(NotificationCenter.interfaceUpdate, args2);
            }
        }
    }
}
