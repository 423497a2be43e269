/*
 * Payload type that is also Identifiable2 and must expose a 64-bit id.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface TlDocument extends TlPayload, Identifiable2 {
    long getId();
}
