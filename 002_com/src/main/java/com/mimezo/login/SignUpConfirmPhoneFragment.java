/*
 * Phone-entry screen used to confirm a number during sign-up. It swaps in its own title and help
 * text and asks before cancelling. On openCodeScreen it moves to a SignUpVerifyScreen that carries
 * the same variant and flow id.
 */
package com.mimezo.login;

import android.os.Bundle;

import android.app.Activity;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.content.ChipView;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.messenger.R;
import com.mimezo.support.ScreenFactory;
import com.mimezo.tasks.ShowScreenRunnable;

public final class SignUpConfirmPhoneFragment extends PhoneLoginFragment {
    @Override
    public final void setTitleText(ChipView textView) {
        textView.setText(getStringRes(R.string.SignUpConfirmPhoneTitle));
    }

    @Override
    public final void setHelpText(ChipView textView) {
        textView.setText(getStringRes(R.string.SignUpConfirmPhoneSubtitle));
    }

    @Override
    public final boolean showCancelDialog() {
        Activity context = getParentActivity();

        // The positive button runs ShowScreenRunnable with 21 and this screen; the negative button
        // gets no listener.
        AlertDialog alertDialogBuilder = new AlertDialog(0, context, null);
        alertDialogBuilder.title = getStringRes(R.string.Warning);
        alertDialogBuilder.message = getStringRes(R.string.CancelAuthorizationMessage);
        String string = getStringRes(R.string.CheckPhoneNumberYes);
        ShowScreenRunnable showScreenRunnable = new ShowScreenRunnable(21, this);
        alertDialogBuilder.positiveButtonText = string;
        alertDialogBuilder.positiveButtonListener = showScreenRunnable;
        alertDialogBuilder.negativeButtonText = getStringRes(R.string.CheckPhoneNumberNo);
        alertDialogBuilder.negativeButtonListener = null;
        alertDialogBuilder.show();
        // Always returns false, whatever is later picked in the dialog.
        return false;
    }

    public SignUpConfirmPhoneFragment(Bundle bundle) {
        super(bundle);
    }

    @Override
    public final void openCodeScreen(CodeDelivery codeDelivery, String phone, String number, int timer, int message) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        // syncContacts is read from the view model at this moment, so the next screen gets the
        // current choice.
        boolean syncContacts = getViewModel().syncContacts;
        Integer flowId = getFlowId();
        AuthResult variant = this.variant;
        // variant must be non-null before it is handed on.
        Intrinsics.checkNotNullParameter(variant, "variant");
        PhoneInfo info = new PhoneInfo(codeDelivery, timer, message, phone, number, syncContacts);
        Bundle args = new Bundle();
        // Only the flow id goes into the new screen's Bundle; everything else travels in
        // PhoneInfo.
        ScreenFactory.putFlowId(args, flowId);
        presentFragment(new SignUpVerifyScreen(info, variant, args));
    }
}
