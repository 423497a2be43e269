/*
 * Input filter that passes 12 as the limit to the base filter for kind 1 and 32 for any other
 * kind. When the base returns text shorter than the typed source, the counter view gets haptic
 * feedback and a shake.
 */
package com.mimezo.createchat;

import android.content.Context;
import android.text.Spanned;

import com.mimezo.tasks.MaxLengthInputFilter;
import com.mimezo.support.MathUtils;
import com.mimezo.ui.framework.utils.AndroidUtilitiesKt;
import com.mimezo.content.AnimatedCounterView;

/** Length-limiting input filter that vibrates briefly and shakes the
 *  {@link AnimatedCounterView} when the input gets cut off. */
public final class MaxLengthFilter extends MaxLengthInputFilter {
    public final Context context;
    public final AnimatedCounterView editor;
    public final int kind;

    public MaxLengthFilter(Context context, AnimatedCounterView editor, int kind) {
        super(kind == 1 ? 12 : 32);
        this.kind = kind;
        this.context = context;
        this.editor = editor;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence result = super.filter(source, start, end, dest, dstart, dend);
        // A null result is treated as no cut, so only a shortened replacement triggers the
        // feedback; for example, pasting 5 characters when 3 fit returns 3, which differs from 5.
        if (result != null && result.length() != source.length()) {
            AndroidUtilitiesKt.performHapticFeedback(editor);
            if (kind == 0) {
                MathUtils.shake(editor, 2.0f, 0);
            } else {
                MathUtils.shake(editor, 2.0f, 0);
            }
        }
        return result;
    }
}
