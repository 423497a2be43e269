/*
 * Marker type for the states a call participant can take.
 */
package com.mimezo.groupcall4;

public interface ParticipantState {
}
