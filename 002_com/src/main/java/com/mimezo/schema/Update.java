/*
 * Marker interface extending TlPayload; it declares no members.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface Update extends TlPayload {
}
