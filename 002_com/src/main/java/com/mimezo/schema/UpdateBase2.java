/*
 * A marker interface with no members; it extends TlPayload so that its implementers share one
 * type.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface UpdateBase2 extends TlPayload {
}
