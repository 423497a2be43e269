/*
 * Marker type for the errors a group call operation can report.
 */
package com.mimezo.groupcall4;

public interface CallError {
}
