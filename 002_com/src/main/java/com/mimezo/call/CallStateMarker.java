/*
 * Marker for video states such as IdleState, CameraState and the WaitingState family.
 */
package com.mimezo.call;

public interface CallStateMarker {
}
