/*
 * Marker for icon view states, implemented by IconState and IconTransitionState.
 */
package com.mimezo.chip;

public interface IconChipState {
}
