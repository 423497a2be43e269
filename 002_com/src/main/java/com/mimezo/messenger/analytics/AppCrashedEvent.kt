/*
 * Analytics event named crashed that holds an optional crash message.
 */
package com.mimezo.messenger.analytics

internal data class AppCrashedEvent(val message: String?) : Event("crashed")
