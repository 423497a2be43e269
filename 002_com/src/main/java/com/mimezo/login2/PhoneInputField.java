/*
 * CodeInputView subclass that adds no behavior; its detach hook only calls the superclass.
 */
package com.mimezo.login2;

import android.content.Context;

import com.mimezo.clicks.Theme;

public final class PhoneInputField extends CodeInputView {

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public PhoneInputField(Context context, Theme theme) {
        super(context, theme);
    }
}
