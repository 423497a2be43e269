/*
 * Marker interface that extends TlPayload and adds no members.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

 public interface InputPeerTypeMarker extends TlPayload {
 }
