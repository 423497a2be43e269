/*
 * Implements the empty location as a singleton with no body. It encodes to just its 4-byte
 * constructor id, and decoding reads nothing and returns the same object.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data object ChannelLocationEmpty : ChannelLocation, TlMessageDecoder<ChannelLocationEmpty> {
    override val constructor: Int
        get() = 0xbfb5ad8bu.toInt()

    override val encodedSize: Int
        get() = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelLocationEmpty {
        return ChannelLocationEmpty
        }

}
