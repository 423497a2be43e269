package com.mimezo.ui.framework.utils

import com.mimezo.messenger.AndroidUtilities
import com.mimezo.messenger.LocaleController
import kotlin.math.ceil

val isRtl get() = LocaleController.isRTL

fun Int.getDp() = dp(this)
fun Float.getDp() = dp(this)
fun Int.getDpf() = dp(this).toFloat()
fun Float.getDpf() = dp(this).toFloat()
/**
 * Rounds up, so any positive nonzero size yields at least one pixel; e.g. density 1.5 times 3 is
 * 4.5, giving 5.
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
