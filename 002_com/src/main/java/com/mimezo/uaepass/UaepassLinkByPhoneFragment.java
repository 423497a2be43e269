/*
 * PhoneLoginFragment variant for linking a UAE PASS account by phone. It swaps in its own chip,
 * title and help strings, and createFab returns null instead of a view.
 */
package com.mimezo.uaepass;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.mimezo.chip.ChipView;
import com.mimezo.content.AppTextView;
import com.mimezo.login.AuthResult;
import com.mimezo.login.LoginMethod;
import com.mimezo.login.PhoneLoginFragment;
import com.mimezo.messenger.R;

public final class UaepassLinkByPhoneFragment extends PhoneLoginFragment {
    @Override
    public final View createFab(Context context) {
        return null;
    }

    /**
     * Arguments pass straight to the base; ClickHandler supplies LoginMethod.UaepassLinking and a
     * bundle holding the flow id.
     */
    public UaepassLinkByPhoneFragment(AuthResult variant, LoginMethod loginMethod, Bundle args) {
        super(variant, loginMethod, args);
    }

    @Override
    public final void applyTitle(ChipView chipView) {
        chipView.setText(this.getStringRes(R.string.UaepassLinkByPhoneAction));
    }

    @Override
    public final void setHelpText(AppTextView textView) {
        textView.setText(this.getStringRes(R.string.UaepassLinkByPhoneSubtitle));
    }

    @Override
    public final void setTitleText(AppTextView textView) {
        textView.setText(this.getStringRes(R.string.UaepassLinkByPhoneTitle));
    }
}
