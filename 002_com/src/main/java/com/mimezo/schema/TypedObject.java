/*
 * Marker interface extending TlPayload without adding any members of its own.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface TypedObject extends TlPayload {
}
