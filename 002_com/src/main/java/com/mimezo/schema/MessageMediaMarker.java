/*
 * Adds no members; serves only as a tag extending TlPayload.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface MessageMediaMarker extends TlPayload {
}
