/*
 * Marker for ChipView's two state kinds, LabelState and TransitionState.
 */
package com.mimezo.chip;

public interface ChipState {
}
