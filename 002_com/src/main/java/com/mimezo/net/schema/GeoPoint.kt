/*
 * Sealed root for geo points. unsafeDecodeFull picks the implementation from an already-read
 * constructor id and lets it decode the body; any other id throws UnknownConstructor, so
 * GeoPointNull is never produced here.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface GeoPoint : TlType, TlMessage {
    companion object : TlDecoder<GeoPoint> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): GeoPoint =
            when (constructor.toInt()) {
                -1297942941 -> GeoPointItem.unsafeDecodeBody(stream)
                286776671 -> GeoPointEmpty.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
    }
}
