package com.mimezo.messenger.voip.instance

/**
 * A group call instance's connection as its engine reports it: 1 connected, anything else not.
 */
enum class CallConnectionState {
    Disconnected,
    Connected;

    companion object {
        fun fromInt(state: Int): CallConnectionState = if (state == 1) Connected else Disconnected
    }
}
