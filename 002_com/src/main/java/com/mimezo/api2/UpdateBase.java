/*
 * Marker interface that adds no members to TlPayload; it only groups the types that implement it.
 */
package com.mimezo.api2;

import com.mimezo.tl2.TlPayload;

public interface UpdateBase extends TlPayload {
}
