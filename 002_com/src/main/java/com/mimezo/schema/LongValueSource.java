/*
 * Payload interface whose implementers expose a single long through getValue.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface LongValueSource extends TlPayload {
    long getValue();
}
