package com.mimezo.ui.framework.cells

import android.content.Context
import android.graphics.Canvas
import android.widget.FrameLayout

/**
 * Base class for line cells to allow for consistent methods like drawing dividers.
 */
abstract class BaseLineCell(context: Context) : FrameLayout(context), Dividerable {
    override var drawDivider: Boolean = true

    override var dividerOpacity: Float = 1f

    /**
     * FrameLayout skips onDraw by default; without this the divider would never be drawn.
     */
    init {
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        onDrawDivider(canvas)
    }
}
