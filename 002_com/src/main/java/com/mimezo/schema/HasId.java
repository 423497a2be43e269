/*
 * Marks a payload type that exposes a 64-bit numeric identifier through getId.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface HasId extends TlPayload {

    long getId();
}
