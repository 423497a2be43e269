/*
 * Draws a wrapped drawable, optionally clipped to a rectangle given through setClipBounds. Alpha,
 * color filter, opacity and intrinsic size are all taken from or passed to the wrapped drawable.
 * This wrapper's own bounds are never copied to it, so the caller sets the inner bounds.
 */
package com.mimezo.ui.framework.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable

class ClipDrawable(val drawable: Drawable) : Drawable() {
    /**
     * Null means the content is drawn unclipped.
     */
    private var mClipBounds: Rect? = null

    fun setClipBounds(clipBounds: Rect) {
        mClipBounds = clipBounds
    }

    override fun draw(canvas: Canvas) {
        val drawable = drawable
        val bounds = mClipBounds
        if (bounds != null) {
            // save and restore keep the clip from carrying over into later drawing on the same
            // canvas.
            canvas.save()
            canvas.clipRect(bounds)
            drawable.draw(canvas)
            canvas.restore()
        } else {
            drawable.draw(canvas)
        }
    }

    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return drawable.opacity
    }

    override fun getIntrinsicHeight(): Int {
        return drawable.intrinsicHeight
    }

    override fun getIntrinsicWidth(): Int {
        return drawable.intrinsicWidth
    }

    /**
     * Marks both the wrapper and the wrapped drawable for redraw.
     */
    override fun invalidateSelf() {
        super.invalidateSelf()
        drawable.invalidateSelf()
    }

}
