/*
 * Converts dp to pixels through AndroidUtilities.density, and exposes the RTL flag and display
 * size. Every dp alias, with JvmName forms for Java, ends in one of the two dp functions.
 */
package com.mimezo.ui.framework.utils

import android.graphics.Point
import com.mimezo.tasks2.AndroidUtilities
import com.mimezo.messenger.LocaleController
import kotlin.math.ceil

/**
 * A getter, so each read reflects the current LocaleController state.
 */
val isRtl get() = LocaleController.isRTL
@JvmName("isRtlNow")
fun isRtl() = LocaleController.isRTL

fun Int.getDp() = dp(this)
fun Float.getDp() = dp(this)
fun Int.getDpf() = dp(this).toFloat()
fun Float.getDpf() = dp(this).toFloat()
val Int.dp: Int
    @JvmName("toDp") get() = dp(this)
val Float.dp: Int
    @JvmName("toDp") get() = dp(this)
val Int.dpf: Float
    @JvmName("toDpf") get() = dp(this).toFloat()
val Float.dpf: Float
    @JvmName("toDpf") get() = dp(this).toFloat()
@JvmName("getDpOf")
fun getDp(value: Int) = dp(value)
@JvmName("getDpOf")
fun getDp(value: Float) = dp(value)
@JvmName("getDpfOf")
fun getDpf(value: Int) = dp(value).toFloat()
@JvmName("getDpfOf")
fun getDpf(value: Float) = dp(value).toFloat()
/**
 * Rounds up: 1.5 dp at density 2.75 is 4.125, so 5 px. Zero returns 0 without multiplying.
 */
fun dp(f: Float): Int {
    if (f == 0f) {
        return 0
    }
    return ceil(AndroidUtilities.density * f).toInt()
}

fun dp(value: Int): Int {
    if (value == 0) {
        return 0
    }
    return ceil(AndroidUtilities.density * value).toInt()
}

fun getDisplaySize(): Point = AndroidUtilities.displaySize
