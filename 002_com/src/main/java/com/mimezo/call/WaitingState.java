/*
 * Sub-marker of CallStateMarker implemented by WaitingForPermissionState and StreamingState.
 */
package com.mimezo.call;

public interface WaitingState extends CallStateMarker {
}
