/*
 * A plain View that ignores the height it is offered: onMeasure keeps the parent's width with a
 * fixed 17dp height, and onDraw strokes one line at half that height with the shared settings
 * divider paint.
 */
package com.mimezo.ui.Cells;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.mimezo.clicks.Theme;
import com.mimezo.tasks2.AndroidUtilities;

/**
 * The gap between two settings sections: 17dp with a hairline across its middle.
 */
public class SettingsDividerCell extends View {

    public SettingsDividerCell(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), AndroidUtilities.dp(17));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getMeasuredHeight() / 2f;
        canvas.drawLine(0, y, getMeasuredWidth(), y, Theme.dividerSettingsPaint);
    }
}
