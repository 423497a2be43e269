/*
 * One action class that does one of two jobs, chosen by the type code given at construction; both
 * jobs are bound to the same email-editing fragment.
 */
package com.mimezo.login;

import com.mimezo.auth.EditEmailFragment;
import com.mimezo.callbacks2.Action;
import com.mimezo.core2.Unit;
import com.mimezo.events2.OnBusinessEmailOtpPassed;
import com.mimezo.tasks2.AccountInstance;

public final class SignUpAction implements Action {

    public final int type;

    public final EditEmailFragment chat;

    public SignUpAction(EditEmailFragment editEmailFragment, int i) {
        this.type = i;
        this.chat = editEmailFragment;
    }

    @Override // com.mimezo.callbacks2.Action
    public final Object run() {
        // Type 0 returns a new OtpCodeAdapter. Any other value posts OnBusinessEmailOtpPassed on
        // that fragment's account and returns Unit.
        switch (this.type) {
            case 0:
                return new OtpCodeAdapter(this.chat);
            default:
                AccountInstance.getInstance(this.chat.currentAccount).getNotificationCenter().postNotification(OnBusinessEmailOtpPassed.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
