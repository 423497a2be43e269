/*
 * Marker interface with no members; implementers share the TlPayload contract.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface PhotoInputType extends TlPayload {
}
