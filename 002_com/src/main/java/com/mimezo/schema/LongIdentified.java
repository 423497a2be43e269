/*
 * Lets callers read a long id from any implementing TlPayload.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface LongIdentified extends TlPayload {
    long getId();
}
