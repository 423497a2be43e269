/*
 * Declares a TL payload that exposes a 64-bit id through getId.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface Identifiable6 extends TlPayload {
    long getId();
}
