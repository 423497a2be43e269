package com.mimezo.placeholder2;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.FrameLayout;

import com.mimezo.clicks.ThemeColors;

/**
 * A list row: a frame that draws a divider along its bottom edge, from getRowHeight() (the start
 * of the row's text, past its icon) to the end, while needDivider is set.
 */
public abstract class ToggleRowBase extends FrameLayout {
    public boolean needDivider;
    /** The divider's thickness in pixels. */
    public float dividerHeight = 1f;
    /** Whether the row may be swiped aside; the rows of the lists here keep it off. */
    public boolean swipeEnabled = true;

    public ToggleRowBase(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    /** Where the divider starts, in pixels from the row's start. */
    public abstract float getRowHeight();

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (needDivider) {
            float start = getRowHeight();
            float top = getMeasuredHeight() - dividerHeight;
            if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                canvas.drawRect(0, top, getMeasuredWidth() - start, getMeasuredHeight(), ThemeColors.dividerPaint);
            } else {
                canvas.drawRect(start, top, getMeasuredWidth(), getMeasuredHeight(), ThemeColors.dividerPaint);
            }
        }
    }
}
