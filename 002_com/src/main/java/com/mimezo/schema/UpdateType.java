/*
 * Marker interface grouping payload types; it declares no members of its own.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface UpdateType extends TlPayload {
}
