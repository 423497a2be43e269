/*
 * Result type that SchemaFactory's variant 0 casts to, exposing a nullable sort order and a muted
 * flag.
 */
package com.mimezo.updates;

import com.mimezo.tl2.TlPayload;

public interface SchemaResult extends TlPayload {
    Integer getSortOrder();

    boolean isMuted();
}
