/*
 * Numeric single-line input used in the phone number section, configured by mode: mode 1 sets up
 * the phone number field and any other mode the country code field. Both read colours from the
 * section and use IME_ACTION_NEXT, so the section's editor and focus handlers drive movement
 * between fields. In mode 1, delete on an empty field sends focus and the key to numberField, and
 * a touch can reset focus.
 */
package com.mimezo.login2;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.mimezo.messenger.R;
import com.mimezo.schema.ThemeColorResolver;
import com.mimezo.support.ColorMath;
import com.mimezo.support.DensityUtils;
import com.mimezo.support.Strings2;
import com.mimezo.support.ViewUtils;
import com.mimezo.tasks.UnderlinedEditText;

public final class PhoneInputField2 extends UnderlinedEditText
{
    /**
     * Chooses the setup in the constructor and the extra key and touch handling; only 1 has
     * special behaviour.
     */
    public final int mode;
    public final PhoneNumberSection form;

    public PhoneInputField2(final PhoneNumberSection form, final Context context, int mode) {
        super(context);
        this.mode = mode;
        switch (mode) {
            // Phone number field: no padding, a hint colour at 30% alpha, and a watcher that
            // reacts to each change.
            case 1: {
                this.form = form;
                // Input type 2 is TYPE_CLASS_NUMBER, so the soft keyboard offers digits.
                this.setInputType(2);
                this.setPadding(0, 0, 0, 0);
                this.cursorSize = DensityUtils.dpToPxInt(20);
                this.cursorWidth = 1.5f;
                this.setCursorColor(ThemeColorResolver.getColor(form, "app_outline"));
                this.setTextColor(ThemeColorResolver.getColor(form, "app_onBackground"));
                this.setHintTextColor(ColorMath.applyAlpha(ThemeColorResolver.getColor(form, "app_onBackground"), 0.3f));
                this.setTextSize(1, 16.0f);
                this.setMaxLines(1);
                // 8388627 is Gravity.START combined with CENTER_VERTICAL.
                this.setGravity(8388627);
                // 268435461 is IME_FLAG_NO_EXTRACT_UI combined with IME_ACTION_NEXT, the action
                // EditorActionHandler checks for.
                this.setImeOptions(268435461);
                this.setBackground(null);
                this.setId(R.id.phoneView);
                this.setShowSoftInputOnFocus(true);
                this.setContentDescription(Strings2.getString(R.string.PhoneNumber));
                this.addTextChangedListener(new PhoneTextWatcher(this));
                break;
            }
            default: {
                this.form = form;
                this.setId(R.id.countryCodeView);
                this.setInputType(2);
                this.cursorSize = DensityUtils.dpToPxInt(20);
                this.cursorWidth = 1.5f;
                this.setCursorColor(ThemeColorResolver.getColor(form, "app_outline"));
                this.setTextColor(ThemeColorResolver.getColor(form, "app_onBackground"));
                // The code field keeps 10dp of start padding and shows no hint colour.
                this.setPadding(DensityUtils.dpToPxInt(10), 0, 0, 0);
                this.setTextSize(1, 16.0f);
                this.setMaxLines(1);
                this.setGravity(8388627);
                this.setImeOptions(268435461);
                this.setBackground(null);
                this.setShowSoftInputOnFocus(true);
                this.setContentDescription(Strings2.getString(R.string.LoginAccessibilityCountryCode));
                this.addTextChangedListener(ViewUtils.createWithDefaults(null, new TextChangeHandler(this, 1), 3));
                break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (mode) {
            case 1:
                // keyCode 67 is KEYCODE_DEL; only with an empty field does delete move focus,
                // cursor at end, and forward the same event so it also deletes there.
                if (keyCode == 67 && length() == 0) {
                    form.numberField.requestFocus();
                    final PhoneInputField2 numberField = form.numberField;
                    numberField.setSelection(numberField.length());
                    form.numberField.dispatchKeyEvent(event);
                }
                // super still handles the key in every case, including after the event was
                // forwarded.
                return super.onKeyDown(keyCode, event);
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent motionEvent) {
        switch (mode) {
            case 1: {
                // Action 0 is ACTION_DOWN; when showKeyboard returns false, focus is cleared and
                // requested again before normal touch handling.
                if (motionEvent.getAction() == 0 && !ViewUtils.showKeyboard(this)) {
                    this.clearFocus();
                    this.requestFocus();
                }
                return super.onTouchEvent(motionEvent);
            }
            default:
                return super.onTouchEvent(motionEvent);
        }
    }
}
