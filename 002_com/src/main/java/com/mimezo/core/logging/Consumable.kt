/*
 * Callback interface that receives one log entry, with an optional throwable.
 */
package com.mimezo.core.logging

fun interface Consumable {
    fun consume(level: LogLevel, tag: String, message: String, throwable: Throwable?)
}
