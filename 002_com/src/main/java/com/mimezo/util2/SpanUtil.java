/*
 * Sets a span and first removes any span of the same class that covers exactly the same range with
 * SPAN_EXCLUSIVE_EXCLUSIVE flags, so repeated calls don't pile up duplicates.
 */
package com.mimezo.util2;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

public abstract class SpanUtil {
    public static void setUniqueSpan(SpannableStringBuilder stringBuilder, Object span, int start, int end) {
        for (Object existing : stringBuilder.getSpans(start, end, span.getClass())) {
            // Spans of the same class that only overlap the range, or that use other flags, are
            // kept.
            if (stringBuilder.getSpanStart(existing) == start && stringBuilder.getSpanEnd(existing) == end && stringBuilder.getSpanFlags(existing) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                stringBuilder.removeSpan(existing);
            }
        }
        stringBuilder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
