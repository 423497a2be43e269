/*
 * Marker type for results decoded by the default kind of ResponseFactory.
 */
package com.mimezo.api;

import com.mimezo.tl2.TlPayload;

public interface TimezonesList extends TlPayload {
}
