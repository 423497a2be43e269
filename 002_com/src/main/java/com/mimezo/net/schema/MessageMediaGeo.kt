/*
 * Wraps a single geo point with no flags word: the body is just the nested point written in full,
 * and decoding reads it back the same way.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class MessageMediaGeo(
    var geo: GeoPoint
) : MessageMedia {
    override val constructor: Int get() = 0x56E0D474

    override val encodedSize: Int get() {
        // constructor id
        var size = 4
        // The size is the 4-byte constructor id plus whatever the point reports.
        size += geo.encodedSize
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        geo.encodeFull(stream)
    }

    companion object : TlMessageDecoder<MessageMediaGeo> {
        override val constructor: Int get() = 0x56E0D474

        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageMediaGeo {
            val geo = GeoPoint.unsafeDecodeFull(stream)
            return MessageMediaGeo(geo)
        }
    }
}
