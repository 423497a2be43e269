/*
 * Drops calls that arrive within `timeMs` of the last accepted one, measured on the
 * elapsedRealtime clock.
 */
package com.mimezo.ui.framework.utils

import android.os.SystemClock
import java.util.concurrent.atomic.AtomicLong

data class DebounceContext(val timeMs: Long = 500) {
    private val lastCallAt = AtomicLong()

    fun debounce(block: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        val last = lastCallAt.get()
        if (now - last < timeMs) return
        // `compareAndSet` lets only one of several racing callers claim the slot and run the
        // block.
        if (lastCallAt.compareAndSet(last, now)) {
            block()
        }
    }
}
