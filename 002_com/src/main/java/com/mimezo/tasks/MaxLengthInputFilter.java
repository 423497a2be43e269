/*
 * Input filter that caps text length in Unicode code points rather than chars, trimming an
 * insertion so it fits.
 */
package com.mimezo.tasks;

import android.text.InputFilter;
import android.text.Spanned;

public abstract class MaxLengthInputFilter implements InputFilter {
    public final int maxLength;

    public MaxLengthInputFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int kept = Character.codePointCount(dest, 0, dest.length()) - Character.codePointCount(dest, dstart, dend);
        // Room left after dropping the replaced range: a limit of 10 with 8 kept leaves 2, so
        // source "abcd" becomes "ab". Null accepts the source unchanged and an empty string
        // rejects it.
        int remaining = maxLength - kept;
        if (remaining > 0) {
            if (remaining >= Character.codePointCount(source, start, end)) {
                return null;
            }
            int cut = remaining + start;
            // Step back so a surrogate pair is not split at the cut point
            if (!Character.isHighSurrogate(source.charAt(cut - 1)) || --cut != start) {
                return source.subSequence(start, cut);
            }
        }
        return "";
    }
}
