/*
 * Hands out one logger wrapper per tag from two caches, one bound to Logger.default and one to
 * Logger.debug. An implementer supplies only tag. ConcurrentMap.getOrPut may build a wrapper twice
 * under a race, but all callers receive the stored one.
 */
package com.mimezo.core.logging

import java.util.concurrent.ConcurrentHashMap

interface Loggable {
    companion object {

        private val wrappers = ConcurrentHashMap<String, LoggerWrapper>()
        private val debugWrappers = ConcurrentHashMap<String, LoggerWrapper>()

        fun getLoggerWrapper(tag: String) = wrappers.getOrPut(tag) {
            object : LoggerWrapper() {
                override val tag: String = tag
                override val logger: Logger = Logger.default
            }
        }

        fun getDebugLoggerWrapper(tag: String) = debugWrappers.getOrPut(tag) {
            object : LoggerWrapper() {
                override val tag: String = tag
                override val logger: Logger = Logger.debug
            }
        }
    }

    val tag: String

    /**
     * Being getters, these look the wrapper up by tag on every access.
     */
    val loggerWrapper
        get() = getLoggerWrapper(tag)
    val debugLoggerWrapper
        get() = getDebugLoggerWrapper(tag)
}
