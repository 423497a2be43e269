/*
 * Marker interface that extends TlPayload without adding any members.
 */
package com.mimezo.api2;

import com.mimezo.tl2.TlPayload;

public interface RequestMarker2 extends TlPayload {
}
