package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

/**
 * Marker type for payloads. It adds nothing to TlPayload.
 */
public interface ObjectType extends TlPayload {
}
