/*
 * Marker interface that adds no members to TlPayload.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface PasswordKdfAlgo extends TlPayload {
}
