/*
 * TlPayload subtype that adds a single getId accessor returning a long.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface Identifiable4 extends TlPayload {
    long getId();
}
