/*
 * Handles IME actions for the phone number section, choosing the behaviour by mode given at
 * construction. Mode 0 moves focus to the code field; any other mode runs the section's onComplete
 * callback.
 */
package com.mimezo.login2;

import android.view.KeyEvent;
import android.widget.TextView;

import com.mimezo.callbacks2.Action;

public final class EditorActionHandler implements TextView.OnEditorActionListener
{
    /**
     * Selects the branch in onEditorAction: 0 moves focus, any other value completes.
     */
    public final int mode;
    public final PhoneNumberSection form;

    public EditorActionHandler(final PhoneNumberSection form, final int mode) {
        this.mode = mode;
        this.form = form;
    }

    @Override
    public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        final int mode = this.mode;
        switch (mode) {
            case 0: {
                // actionId 5 is EditorInfo.IME_ACTION_NEXT; returning true consumes it, and any
                // other action falls through to default handling.
                if (actionId == 5) {
                    final PhoneNumberSection phoneNumberSection = this.form;
                    phoneNumberSection.codeField.requestFocus();
                    final PhoneInputField2 codeField = phoneNumberSection.codeField;
                    // Puts the cursor after the last character so typing continues at the end of
                    // the code.
                    codeField.setSelection(codeField.length());
                    return true;
                }
                return false;
            }
            default: {
                if (actionId == 5) {
                    // A null onComplete still consumes the action, so the keyboard does nothing
                    // further.
                    Action onComplete = this.form.onComplete;
                    if (onComplete != null) {
                        onComplete.run();
                    }
                    return true;
                }
                return false;
            }
        }
    }
}
