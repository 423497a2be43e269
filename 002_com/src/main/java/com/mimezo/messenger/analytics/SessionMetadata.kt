package com.mimezo.messenger.analytics

import com.mimezo.messenger.Utilities

/**
 * The session every event is sent in: a session starts when the app comes to the foreground, and
 * its events are numbered from 0 in the order they are tracked.
 */
class SessionMetadata {
    private var eventsCounter = 0L
    private var sessionId = ""
    private var sessionStartEpoch = 0L

    init {
        initSession()
    }

    @Synchronized
    fun initSession() {
        eventsCounter = 0
        sessionId = java.lang.Long.toHexString(Utilities.random.nextLong())
        sessionStartEpoch = System.currentTimeMillis() / 1000
    }

    /** This event's id, the session's id and start (in seconds), and the event's number in it. */
    @Synchronized
    fun getMetadataForEvent(): AnalyticsProperties = AnalyticsProperties()
        .put("\$mp_event_id", java.lang.Long.toHexString(Utilities.random.nextLong()))
        .put("\$mp_session_id", sessionId)
        .put("\$mp_session_seq_id", eventsCounter++)
        .put("\$mp_session_start_sec", sessionStartEpoch)
}
