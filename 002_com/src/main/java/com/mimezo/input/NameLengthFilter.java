package com.mimezo.input;

import android.content.Context;
import android.text.Spanned;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.mimezo.support.MathUtils;
import com.mimezo.tasks.MaxLengthInputFilter;

/**
 * The 12 characters of a folder's name (kind 1, the folder editor's name field): input cut to the
 * limit is felt and shakes the counter of the characters left.
 */
public final class NameLengthFilter extends MaxLengthInputFilter {
    public final Context context;
    public final View counter;
    public final int kind;

    public NameLengthFilter(Context context, View counter, int kind) {
        super(12);
        this.context = context;
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence result = super.filter(source, start, end, dest, dstart, dend);
        if (result != null && result.length() != end - start) {
            counter.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
            MathUtils.shake(counter, 2.0f, 0);
        }
        return result;
    }
}
