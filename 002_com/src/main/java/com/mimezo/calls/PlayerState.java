/*
 * Marker type for player controller states; it declares no members.
 */
package com.mimezo.calls;

public interface PlayerState {
}
