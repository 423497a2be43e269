package com.mimezo.core.logging

/**
 * Keeps no record: the debug logger writes only to logcat.
 */
class StubConsumer : Consumable {
    override fun consume(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
    }
}
