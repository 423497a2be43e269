/*
 * Marker type that ObjectReader2.create casts index-4 results to; it declares nothing beyond
 * TlPayload.
 */
package com.mimezo.auth2;

import com.mimezo.tl2.TlPayload;

public interface AuthorizationVariant
extends TlPayload {
}
