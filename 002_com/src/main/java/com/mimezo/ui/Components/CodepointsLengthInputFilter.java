package com.mimezo.ui.Components;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a text to at most {@code maxLength} code points (a character outside the basic plane
 * counts once, not as its two chars); what would go over is cut, keeping whole code points.
 */
public class CodepointsLengthInputFilter implements InputFilter {
    private final int maxLength;

    public CodepointsLengthInputFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int kept = Character.codePointCount(dest, 0, dest.length()) - Character.codePointCount(dest, dstart, dend);
        int room = maxLength - kept;
        int added = Character.codePointCount(source, start, end);
        if (room >= added) {
            return null;
        }
        if (room <= 0) {
            return "";
        }
        return source.subSequence(start, Character.offsetByCodePoints(source, start, room));
    }
}
