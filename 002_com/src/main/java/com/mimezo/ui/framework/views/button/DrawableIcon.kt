package com.mimezo.ui.framework.views.button

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/**
 * An icon given as a drawable; its size is the drawable's bounds.
 */
class DrawableIcon(val drawable: Drawable) : IconSource {
    val width: Int
        get() = drawable.bounds.width()

    val height: Int
        get() = drawable.bounds.height()

    fun setTint(@ColorInt color: Int) {
        drawable.setTint(color)
    }
}
