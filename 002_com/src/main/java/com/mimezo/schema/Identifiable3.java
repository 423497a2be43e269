/*
 * Payload type whose implementations expose a 64-bit identifier through getId.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface Identifiable3
extends TlPayload {
    public long getId();
}
