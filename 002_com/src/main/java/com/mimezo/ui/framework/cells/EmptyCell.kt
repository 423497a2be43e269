/*
 * A blank spacer view that adds vertical gap. Its width follows the parent's spec size and its
 * height is always exactly cellHeight.
 */
package com.mimezo.ui.framework.cells

import android.content.Context
import android.view.View

/**
 * Empty view for padding. Sets its size to the specified dimension
 */
class EmptyCell(context: Context, private var cellHeight: Int = 8) : View(context) {
    /**
     * This only calls requestLayout when the value really changes. The number goes into the
     * measure spec as is, with no getDp conversion.
     */
    fun setHeight(cellHeight: Int) {
        if (this.cellHeight != cellHeight) {
            this.cellHeight = cellHeight
            requestLayout()
        }
    }

    /**
     * The parent's height spec is replaced by cellHeight, so the parent cannot stretch or shrink
     * the spacer.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.EXACTLY
            ),
            MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY)
        )
    }
}
