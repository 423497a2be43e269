/*
 * Singleton geo point with no body: decoding reads nothing and returns the same object, and its
 * encoded size is just the 4-byte constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object GeoPointEmpty : GeoPoint, TlMessageDecoder<GeoPointEmpty> {
    override val constructor: Int = 286776671

    override fun unsafeDecodeBody(stream: AbstractSerializedData): GeoPointEmpty = GeoPointEmpty

    override fun encodeBody(stream: AbstractSerializedData) { }

    override val encodedSize: Int = 4

    override fun toString(): String = "GeoPointEmpty"
}
