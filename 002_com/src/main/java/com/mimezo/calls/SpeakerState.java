/*
 * Marker type for speaker states, implemented by ActivatedState; it declares no members.
 */
package com.mimezo.calls;

public interface SpeakerState {
}
