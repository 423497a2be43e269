/*
 * Fills the width it is given and a fixed cellHeight, and draws nothing but the bottom divider
 * from Dividerable. onMeasure sets the size and onDraw hands drawing to onDrawDivider.
 */
package com.mimezo.ui.framework.cells

import android.content.Context
import android.graphics.Canvas
import android.widget.FrameLayout
import com.mimezo.ui.framework.utils.getDp

/**
 * A cell that displays nothing, only draws a divider line. Used to separate sections
 */
class DividerCell(
    context: Context,
    private var cellHeight: Int = getDp(1),
    override var drawDivider: Boolean = true
) : FrameLayout(context), Dividerable {
    /**
     * FrameLayout skips onDraw by default, so without this call the divider would never be
     * painted.
     */
    init {
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        onDrawDivider(canvas)
    }

    /**
     * The width is taken from the spec's size whatever its mode. The height is always exactly
     * cellHeight, so the parent's height spec is ignored.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.EXACTLY
            ),
            MeasureSpec.makeMeasureSpec(this.cellHeight, MeasureSpec.EXACTLY)
        )
    }
}
