package com.mimezo.api2;

import com.mimezo.tl2.TlPayload;

/**
 * Marker payload type that declares nothing beyond TlPayload.
 */
public interface FeaturedStickers extends TlPayload {
}
