package com.mimezo.ui.framework.cells

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.utils.isRtl

interface Dividerable {

    /**
     * Controls the opacity of a divider from 0-1. Dividers should be hidden appropriately with
     * complete transparency set to 0
     */
    val dividerOpacity: Float
        get() = 1f

    /**
     * Controls if the cell should display a divider.
     */
    val drawDivider: Boolean

    val dividerEndOffset: Float
        get() = 0f

    val dividerStartOffset: Float
        get() = 0f

    val dividerPaint: Paint
        get() = Theme.dividerPaint

    /**
     * Draws the divider on the given view, applying [dividerOpacity] to the divider paint.
     */
    fun View.onDrawDivider(canvas: Canvas) {
        if (!drawDivider) return

        // At full opacity the paint is used as is, so its alpha is never touched.
        if (dividerOpacity == 1f) {
            drawLine(canvas)
        } else {
            // Temporarily scale the paint alpha and restore it afterwards
            val old = dividerPaint.alpha
            // Alpha is scaled and truncated: 255 at opacity 0.5 gives 127.
            dividerPaint.alpha = (old * dividerOpacity).toInt()
            drawLine(canvas)
            // Restore so later draws with the same paint keep their alpha.
            dividerPaint.alpha = old
        }
    }

    fun View.drawLine(canvas: Canvas) {
        // Centres the stroke just above the bottom pixel row: height 49, stroke 2 gives y 47.
        val top = measuredHeight - 1 - dividerPaint.strokeWidth / 2
        // In RTL the start side is on the right, so the two offsets swap ends.
        val startPaddingDelta = if (isRtl()) dividerEndOffset else dividerStartOffset
        val endPaddingDelta = if (isRtl()) dividerStartOffset else dividerEndOffset

        canvas.drawLine(
            startPaddingDelta,
            top,
            measuredWidth - endPaddingDelta,
            top,
            dividerPaint
        )
    }
}
