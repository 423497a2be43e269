/*
 * Holds small shared helpers for logging a Bundle, checking for the main thread, building
 * conditional nullable values and setting a single padding side.
 */
package com.mimezo.ui.framework.utils

import android.os.Bundle
import com.mimezo.tasks2.AppContext as ApplicationLoader
/**
 * Formats the Bundle as {key=value, ...} using `get` for each value. A null Bundle gives the text
 * "null".
 */
fun Bundle?.logString() = if (this == null) "null" else keySet().joinToString(", ", "{", "}", transform = { "$it=${get(it)}" })

fun checkOnUiThreadInner() {
    // The main thread is taken to be the thread of the application handler's looper. Any other
    // caller gets a RuntimeException.
    if (Thread.currentThread() != ApplicationLoader.applicationHandler.looper.thread) {
        throw RuntimeException("A function was invoked on background thread, but main thread expected.")
    }
}

/**
 * If `bool` is false - return null, otherwise return [value].
 */
infix fun <T> Boolean.then(value: T): T? {
    return if (this) value
    else null
}

/** The same as `condition then value`. */
@JvmName("thenOf")
fun <T> then(condition: Boolean, value: T): T? = condition then value

/**
 * Re-reads the other three paddings from the view, so only one side changes.
 */
fun android.view.View.setPaddingBottom(bottom: Int) = setPadding(paddingLeft, paddingTop, paddingRight, bottom)

fun android.view.View.setPaddingTop(top: Int) = setPadding(paddingLeft, top, paddingRight, paddingBottom)
