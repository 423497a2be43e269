/*
 * Marker type that adds no members of its own to TlPayload.
 */
package com.mimezo.api2;

import com.mimezo.tl2.TlPayload;

public interface ApiResultType extends TlPayload {
}
