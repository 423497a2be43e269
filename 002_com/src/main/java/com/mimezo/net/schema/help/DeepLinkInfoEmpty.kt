/*
 * Represents the deep-link result that has no fields as a single object that is also its own
 * decoder. Decoding consumes nothing and returns the same instance, and its 4-byte size covers
 * only the constructor.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data object DeepLinkInfoEmpty : DeepLinkInfo, TlMessageDecoder<DeepLinkInfoEmpty> {
    override val constructor: Int
        get() = 1722786150

    override val encodedSize: Int = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): DeepLinkInfoEmpty {
        return DeepLinkInfoEmpty
    }

    override fun toString(): String {
        return "DeepLinkInfoEmpty"
    }

    // No fields to write.
    override fun encodeBody(stream: AbstractSerializedData) {
    }
}
