/*
 * Fixed session limits in milliseconds, shared through one instance.
 */
package com.mimezo.messenger.analytics

class AnalyticsConfig {

    fun getMinimumSessionDuration(): Double = 10000.0

    fun getSessionTimeoutDuration(): Double = Integer.MAX_VALUE.toDouble()

    companion object {
        val instance = AnalyticsConfig()
    }
}
