/*
 * A view that draws one horizontal divider line with padding and thickness given in dp; measuring
 * reserves the top padding plus thickness plus bottom padding, and drawing places the line at the
 * top padding.
 */
package com.mimezo.ui.Cells;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.clicks.Theme;

public class SectionDividerCell extends View {
	
	public int pLeft;
	public int pRight;
	public int pTop;
	public int pBottom;
    public int dHeight;
    public Paint dPaint;
	
	public SectionDividerCell(Context context) {
		// With the defaults, the line sits 8dp down, and the view is 9dp tall.
		this(context, 0, 8, 0, 0, 1, Theme.dividerPaint);
	}
	
	public SectionDividerCell(Context context, int left, int top, int right, int bottom, int height, Paint paint) {
		super(context);
		// Values arrive in dp and are stored as pixels, so the fields hold pixel sizes.
		pLeft   = AndroidUtilities.dp(left);
		pTop    = AndroidUtilities.dp(top);
		pRight  = AndroidUtilities.dp(right);
		pBottom = AndroidUtilities.dp(bottom);
        dHeight = AndroidUtilities.dp(height);
        dPaint  = paint;
	}

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width takes the parent's size exactly, ignoring its mode.
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(pTop + dHeight + pBottom, MeasureSpec.EXACTLY));
    }

    @Override
    public void onDraw(Canvas canvas) {
        Theme.dividerPaint.setStrokeWidth(AndroidUtilities.dp(1));
        // The line starts at pLeft and ends pRight short of the measured width.
        canvas.drawLine(pLeft, pTop, getMeasuredWidth() - pRight, pTop, dPaint);
    }
}
