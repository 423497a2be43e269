/*
 * Declares no members of its own and only groups types under TlPayload.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface UpdateMarker extends TlPayload {
}
