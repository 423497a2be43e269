package com.mimezo.ui.framework.theme

import android.graphics.drawable.Drawable

import com.mimezo.tasks2.AndroidUtilities
import com.mimezo.clicks.Theme

/**
 * Reads the global theme; use the two-argument overload to honor a per-screen provider.
 */
fun getColor(key: String): Int = Theme.getColor(key)

fun getColor(key: String, resourcesProvider: Theme.ResourcesProvider?): Int =
    Theme.getColor(key, resourcesProvider)

fun mixColors(color1: Int, color2: Int, ratio: Float): Int =
    AndroidUtilities.mixColors(color1, color2, ratio)

fun createRoundRectDrawable(rad: Int, color: Int): Drawable =
    Theme.createRoundRectDrawable(rad, color)

fun createRoundRectDrawable(rad: FloatArray, color: Int): Drawable =
    Theme.createRoundRectDrawable(rad, color)

fun createCircleDrawable(radius: Int, color: Int): Drawable =
    Theme.createCircleDrawable(radius, color)

/**
 * Despite the name, this delegates to the selector drawable factory.
 */
fun createRippleDrawable(color: Int): Drawable =
    Theme.createSelectorDrawable(color)

/**
 * Background and ripple colors are passed separately; neither is derived from the other.
 */
fun createRippleCircleDrawable(radius: Int, backgroundColor: Int, rippleColor: Int): Drawable =
    Theme.createSimpleSelectorCircleDrawable(radius, backgroundColor, rippleColor)

/**
 * Provider is chosen by account index, so each account can resolve colors differently.
 */
fun getAppResourcesProvider(account: Int): Theme.AppResourcesProvider =
    Theme.getAppResourcesProvider(account)

/** True when the currently-active theme is dark. */
val isDark: Boolean
    get() = Theme.getCurrentTheme().isDark
