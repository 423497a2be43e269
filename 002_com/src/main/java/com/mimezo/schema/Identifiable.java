/*
 * Marks a payload type that exposes a long identifier through getId.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface Identifiable extends TlPayload {
    long getId();
}
