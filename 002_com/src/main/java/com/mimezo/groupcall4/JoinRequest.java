/*
 * Marker type for the ways of asking to join a group call.
 */
package com.mimezo.groupcall4;

public interface JoinRequest {
}
