/*
 * Marker type for input media payloads; it adds no members beyond TlPayload.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface InputMedia extends TlPayload {
}
