package com.mimezo.ui.framework.theme

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable

import com.mimezo.ui.ActionBar.Material3
import com.mimezo.clicks.Theme

/**
 * Resolves colors and drawables through [resourcesProvider].
 */
interface Themable {
    /**
     * May be null; every lookup below passes it on unchanged.
     */
    val resourcesProvider: Theme.ResourcesProvider?

    fun getThemedColor(key: String): Int {
        return getColor(key, resourcesProvider)
    }

    fun getPressedColor(key: String): Int {
        return Material3.getPressedColor(key, resourcesProvider)
    }

    fun getPressedColor(key: Int): Int {
        return Material3.getPressedColor(key, resourcesProvider)
    }

    /**
     * Uses the color as given, with no provider lookup.
     */
    fun createRoundRectDrawableFixed(radius: Int, color: Int): Drawable {
        return Theme.createRoundRectDrawable(radius, color)
    }

    fun createRoundRectDrawable(radius: Int, defaultColorKey: String): Drawable {
        return createRoundRectDrawableFixed(radius, getThemedColor(defaultColorKey))
    }

    /**
     * Normal and pressed colors come from the same key, so both follow resourcesProvider.
     */
    fun createRippleRoundRectDrawable(radius: Int, defaultColorKey: String): Drawable {
        return Theme.createSimpleSelectorRoundRectDrawable(
            radius,
            getThemedColor(defaultColorKey),
            getPressedColor(defaultColorKey)
        )
    }

    /**
     * MULTIPLY scales each channel, so white icon pixels take the themed color and transparent
     * pixels stay transparent.
     */
    fun createIconColorFilter(colorKey: String): ColorFilter {
        return PorterDuffColorFilter(getThemedColor(colorKey), PorterDuff.Mode.MULTIPLY)
    }

    /**
     * Color is used as given; resourcesProvider plays no part.
     */
    fun createSelectorDrawable(color: Int): Drawable {
        return Theme.createSelectorDrawable(color)
    }
}
