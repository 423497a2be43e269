/*
 * Adjusts TextView padding and line spacing so font metrics land on requested pixel values, and
 * wraps or unwraps ActionMode callbacks on some API levels. The padding setters read the paint's
 * font metrics and use bottom/top or descent/ascent depending on whether font padding is included.
 * Padding changes only when the request exceeds that metric's magnitude; otherwise the existing
 * padding stays.
 */
package com.mimezo.homecountry;

import android.graphics.Paint;
import android.os.Build;
import android.view.ActionMode;
import android.widget.TextView;
import androidx.core.widget.TextViewCompat;
import com.mimezo.n0.WrappedActionModeCallback;

public abstract class TextViewUtils {
    /**
     * Puts the bottom padding at paddingBottom - fontBottom, so the last line's bottom metric plus
     * the padding equals the request. For example, a request of 20 with a descent of 5 gives
     * padding 15; requests of 5 or less leave the padding unchanged. Negative requests throw.
     */
    public static void setPaddingBottom(TextView textView, int paddingBottom) {
        if (paddingBottom < 0) {
            throw new IllegalArgumentException();
        }
        Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
        int fontBottom = fontMetricsInt.bottom;
        int descent = fontMetricsInt.descent;
        if (!textView.getIncludeFontPadding()) {
            fontBottom = descent;
        }
        if (paddingBottom > Math.abs(fontBottom)) {
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), paddingBottom - fontBottom);
        }
    }

    public static void setPaddingTop(TextView textView, int paddingTop) {
        if (paddingTop < 0) {
            throw new IllegalArgumentException();
        }
        // From API 28 the compat call sets the first-baseline-to-top height directly, and the
        // manual padding path is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TextViewCompat.setFirstBaselineToTopHeight(textView, paddingTop);
            return;
        }
        Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
        int fontTop = fontMetricsInt.top;
        int ascent = fontMetricsInt.ascent;
        if (!textView.getIncludeFontPadding()) {
            fontTop = ascent;
        }
        // fontTop is negative because it lies above the baseline, so adding it subtracts. For
        // example, a request of 30 with an ascent of -22 gives top padding 8.
        if (paddingTop > Math.abs(fontTop)) {
            int paddingLeft = textView.getPaddingLeft();
            int top = paddingTop + fontTop;
            textView.setPadding(paddingLeft, top, textView.getPaddingRight(), textView.getPaddingBottom());
        }
    }

    public static void setLineHeight(TextView textView, int lineHeight) {
        if (lineHeight < 0) {
            throw new IllegalArgumentException();
        }
        // getFontMetricsInt(null) returns the font's recommended line spacing. The difference is
        // added as extra spacing with multiplier 1; for example, 24 requested over 19 adds 5, and
        // a smaller request gives negative extra spacing.
        int fontHeight = textView.getPaint().getFontMetricsInt(null);
        if (lineHeight != fontHeight) {
            textView.setLineSpacing(lineHeight - fontHeight, 1.0f);
        }
    }

    /**
     * Unwraps only on API 26 and above. A plain callback, or any callback on older levels, is
     * returned as is.
     */
    public static ActionMode.Callback unwrapActionModeCallback(ActionMode.Callback callback) {
        return callback instanceof WrappedActionModeCallback && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? ((WrappedActionModeCallback) callback).wrappedCallback
                : callback;
    }

    // The callback is only wrapped on API 26 and 27.
    public static ActionMode.Callback wrapActionModeCallback(ActionMode.Callback callback, TextView textView) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Null callbacks and callbacks that are already wrapped pass through, so repeated calls do
        // not nest wrappers.
        if (sdkInt >= 26 && sdkInt <= 27 && !(callback instanceof WrappedActionModeCallback) && callback != null) {
            return new WrappedActionModeCallback(callback, textView);
        }
        return callback;
    }
}
