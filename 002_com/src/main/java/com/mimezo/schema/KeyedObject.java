/*
 * Payload type that additionally exposes a string key through getKey.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface KeyedObject extends TlPayload {
    String getKey();
}
