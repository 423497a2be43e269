/*
 * Formats a Duration as a clock string, adding hour and day fields only when nonzero; each field
 * is taken modulo the next larger unit.
 */
package com.mimezo.ui.framework.utils

import java.util.Locale
import kotlin.time.Duration

fun Duration.formatDuration(): String = with(this) {
    val days = inWholeDays
    val hours = (inWholeHours % 24).toInt()
    val min = (inWholeMinutes % 60).toInt()
    val sec = (inWholeSeconds % 60).toInt()
    val milli = (inWholeNanoseconds % 1_000_000_000).toInt()
    // E.g. 90061 seconds gives 1 day, 1 hour, 1 minute and 1 second, so "1:01:01:01"; 125 seconds
    // gives "02:05".
    return when {
        days > 0 -> String.format(
            Locale.getDefault(),
            "%d:%02d:%02d:%02d",
            days,
            hours,
            min,
            sec
        )

        hours > 0 -> String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, min, sec)
        else -> String.format(Locale.getDefault(), "%02d:%02d", min, sec)
    }
}
