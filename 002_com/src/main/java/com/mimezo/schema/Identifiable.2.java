package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

/**
 * A payload that also exposes a 64-bit identifier.
 */
public interface Identifiable extends TlPayload {

    public long getId();
}
