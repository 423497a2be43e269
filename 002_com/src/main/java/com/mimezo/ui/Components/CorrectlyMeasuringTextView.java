/*
 * Measures normally, then for text on more than one line measures each line's own width. It
 * remeasures at the widest line plus horizontal padding, capped at the first measured width and
 * keeping the first measured height.
 */
package com.mimezo.ui.Components;

import android.content.Context;
import android.text.Layout;
import android.widget.TextView;

public class CorrectlyMeasuringTextView extends TextView {

    public CorrectlyMeasuringTextView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Any exception, for example when getLayout returns null, leaves the first measurement in
        // place.
        try {
            Layout layout = getLayout();
            if (layout.getLineCount() > 1) {
                int lineCount = layout.getLineCount();
                int textRealMaxWidth = 0, textRealMaxWidthWithLeft;
                for (int n = lineCount - 1; n >= 0; n--) {
                    // For example, lines of 180.4 and 212.6 px give 213, plus padding 10 and 10,
                    // for 233, used only if below the first measured width.
                    float lineWidth = layout.getPaint().measureText(getText(), layout.getLineStart(n), layout.getLineEnd(n));
                    textRealMaxWidth = Math.max(textRealMaxWidth, Math.round(lineWidth));
                }
                textRealMaxWidthWithLeft = textRealMaxWidth + getPaddingLeft() + getPaddingRight();
                super.onMeasure(MeasureSpec.makeMeasureSpec(Math.min(textRealMaxWidthWithLeft, getMeasuredWidth()), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
        } catch (Exception e) {
        }
    }
}
