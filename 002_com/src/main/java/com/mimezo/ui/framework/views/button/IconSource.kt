package com.mimezo.ui.framework.views.button

import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.ColorInt

sealed interface IconSource

fun DrawableIcon.beginAnimation() = (drawable as? Animatable)?.start()

fun DrawableIcon.stopAnimation() = (drawable as? Animatable)?.stop()

/**
 * Sources that are not drawables draw nothing. Alpha maps 0..1 onto 0..255, so 0.5 gives 127. The
 * tint is reapplied on every draw.
 */
fun IconSource?.draw(canvas: Canvas, @ColorInt color: Int, alpha: Float = 1f) {
    if (this is DrawableIcon) {
        updateTint(color)
        drawable.alpha = (255 * alpha).toInt()
        drawable.draw(canvas)
    }
}

fun DrawableIcon.updateTint(@ColorInt color: Int) {
    drawable.let { backing ->
        if (backing is BitmapDrawable) {
            // SRC_IN keeps the bitmap's alpha and replaces its colours with the tint.
            backing.paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        } else {
            backing.setTint(color)
        }
    }

    // This may be redundant but it's possible that a non bitmapdrawable that has a color filter
    // was messed up by the call to setTint on the underlying drawable
    setTint(color)
}
