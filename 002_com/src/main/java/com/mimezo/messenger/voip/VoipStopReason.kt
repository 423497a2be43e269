/*
 * Lists the reasons a call can stop, from hang-up to busy, error or missed.
 */
package com.mimezo.messenger.voip

enum class VoipStopReason {
    UNKNOWN,
    HANG_UP,
    ACCEPT_OTHER,
    DISCARDED,
    DISCONNECT,
    ERROR,
    BUSY,
    MISSED
}
