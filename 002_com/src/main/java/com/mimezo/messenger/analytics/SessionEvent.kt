package com.mimezo.messenger.analytics

/**
 * The end of a session that lasted [duration] seconds (events.SessionEvent is the same event in
 * the Java code's event classes).
 */
internal data class SessionEvent(val duration: Double) : Event("session_end") {
    override val properties = props()
        .put("duration", duration)
}
