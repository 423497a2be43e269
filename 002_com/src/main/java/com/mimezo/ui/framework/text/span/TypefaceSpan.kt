package com.mimezo.ui.framework.text.span

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Sets typeface, optional size and color, and subpixel positioning on every paint it styles.
 */
open class TypefaceSpan(
    tf: Typeface
) : MetricAffectingSpan() {

    @JvmField
    var typeface: Typeface = tf

    @JvmField
    var textSize: Int = 0

    @JvmField
    var color: Int = 0

    override fun updateDrawState(tp: TextPaint) {
        apply(tp, true)
    }

    override fun updateMeasureState(p: TextPaint) {
        apply(p, false)
    }

    private fun apply(paint: TextPaint, applyColor: Boolean) {
        paint.typeface = typeface
        // Zero keeps the paint's current size, so a span can change only the face.
        if (textSize != 0) {
            paint.textSize = textSize.toFloat()
        }
        // Color is set only when drawing, never when measuring; zero leaves the paint's color as
        // is.
        if (applyColor && color != 0) {
            paint.color = color
        }
        // Subpixel glyph positioning
        paint.flags = paint.flags or Paint.SUBPIXEL_TEXT_FLAG
    }
}
