/*
 * Draws an image inside a line of text, centred on the font's ascent-to-descent box. getSize
 * widens the line's metrics around that centre, and draw places the image at the same centre.
 */
package com.mimezo.ui.framework.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/** An image in a line of text, centred on the text's height. */
class VerticalImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val bounds = drawable.bounds
        fm?.let {
            // Example: ascent -30 and descent 10 give a centre of -10, so a 60 px image sets
            // ascent to -40 and descent to 20, and the line is tall enough for it.
            val fontHeight = it.descent - it.ascent
            val center = it.ascent + fontHeight / 2
            it.ascent = center - bounds.height() / 2
            it.top = it.ascent
            it.descent = center + bounds.height() / 2
            it.bottom = it.descent
        }
        return bounds.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val fm = paint.fontMetricsInt
        // This is the baseline plus ascent, plus half the space left over once the image's height
        // is taken from the font's height.
        val transY = y + fm.ascent + (fm.descent - fm.ascent - drawable.bounds.height()) / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
