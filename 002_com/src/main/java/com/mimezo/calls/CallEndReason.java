/*
 * Reasons a ringing call ends; P2PRingingCall.decline reads them by ordinal, so their order
 * matters.
 */
package com.mimezo.calls;

public enum CallEndReason {
    DiscardedUpdate,
    Decline,
    Missed,
    DeclineNoPerm
}
