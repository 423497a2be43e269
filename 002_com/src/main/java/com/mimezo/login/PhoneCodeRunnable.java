/*
 * Runnable for the code screen: action 0 switches the status view to the Timer state, and any
 * other action cancels the code input. Both branches skip quietly when the view they need has not
 * been created.
 */
package com.mimezo.login;

import com.mimezo.tasks.AvatarBadge;
import com.mimezo.status.CodeStatusView;
import com.mimezo.login2.LoadingState;

public final class PhoneCodeRunnable implements Runnable {
    public final int action;
    public final PhoneCodeFragment fragment;

    public PhoneCodeRunnable(PhoneCodeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                {
                    PhoneCodeViews views = (PhoneCodeViews) this.fragment.viewProvider;
                    if (views != null) {
                        CodeStatusView statusView = views.statusView;
                        if (statusView != null) {
                            // Timer replaces the Loading state that PhoneCodeAction's resend sets.
                            statusView.setState(LoadingState.Timer);
                        }
                    }
                    return;
                }
            default:
                {
                    AvatarBadge codeInput = this.fragment.getAdapter().codeInput;
                    if (codeInput != null) {
                        codeInput.cancel();
                    }
                    return;
                }
        }
    }
}
