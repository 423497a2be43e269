/*
 * Replaces a color's alpha and keeps its red, green and blue, taking opacity as 0..255 or as a
 * 0..1 fraction.
 */
package com.mimezo.ui.framework.utils

import android.graphics.Color
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

fun colorWithOpacityFloat(color: Int, opacity: Float) = color.withOpacityFloat(opacity)

@JvmName("colorWithOpacityFloatOf")
fun Int.colorWithOpacityFloat(opacity: Float) = withOpacityFloat(opacity)

fun Int.withOpacityInt(opacity: Int) =
    Color.argb(opacity, Color.red(this), Color.green(this), Color.blue(this))

/**
 * The fraction is clamped to 0..1, scaled by 255 and rounded. For example, 0.5 becomes 128.
 */
fun Int.withOpacityFloat(opacity: Float) =
    withOpacityInt((255 * max(0.0, min(1.0, opacity.toDouble())).toFloat()).roundToInt())
