package com.mimezo.tasks;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import com.mimezo.tasks2.AndroidUtilities;

/**
 * Puts a gap of a fixed width (in dp) in place of the text it covers; it draws nothing.
 */
public class SpacerSpan extends ReplacementSpan {

    private final int width;

    public SpacerSpan(int widthDp) {
        this.width = widthDp;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return AndroidUtilities.dp(width);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }
}
