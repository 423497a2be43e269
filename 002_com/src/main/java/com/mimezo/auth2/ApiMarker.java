/*
 * Marker interface that adds nothing beyond TlPayload for this package's payload types.
 */
package com.mimezo.auth2;

import com.mimezo.tl2.TlPayload;

public interface ApiMarker extends TlPayload {
}
