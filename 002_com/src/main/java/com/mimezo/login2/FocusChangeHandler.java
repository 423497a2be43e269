/*
 * Updates the phone number section when either of its fields gains or loses focus. Both modes set
 * the section's focus alpha to 1 while the code or number field is focused and to 0 when neither
 * is; mode 0 also reports the code field's focus to onCodeChange.
 */
package com.mimezo.login2;

import android.view.View;

import com.mimezo.callbacks2.Extractor;

public final class FocusChangeHandler implements View.OnFocusChangeListener
{
    public final int mode;
    public final PhoneNumberSection form;

    public FocusChangeHandler(final PhoneNumberSection form, final int mode) {
        this.mode = mode;
        this.form = form;
    }

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        final int mode = this.mode;
        switch (mode) {
            case 0: {
                final PhoneNumberSection phoneNumberSection = this.form;
                View codeField = phoneNumberSection.codeField;
                // Reads the current focus of both fields instead of hasFocus, so when focus moves
                // between them the alpha stays at 1.
                phoneNumberSection.setFocusAlpha(!codeField.hasFocus() && !phoneNumberSection.numberField.hasFocus() ? 0.0f : 1.0f);
                Extractor onCodeChange = phoneNumberSection.onCodeChange;
                if (onCodeChange != null) {
                    // Passes whether the code field holds focus now, not the hasFocus argument of
                    // the view that fired.
                    onCodeChange.extract(codeField.hasFocus());
                }
                return;
            }
            default: {
                final PhoneNumberSection phoneNumberSection2 = this.form;
                // Same alpha rule as mode 0, without the onCodeChange call.
                phoneNumberSection2.setFocusAlpha(!phoneNumberSection2.codeField.hasFocus() && !phoneNumberSection2.numberField.hasFocus() ? 0.0f : 1.0f);
                return;
            }
        }
    }
}
