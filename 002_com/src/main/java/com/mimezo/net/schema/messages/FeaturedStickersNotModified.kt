/*
 * Variant that carries only an int count, and its body is that single 32-bit value. encodedSize is
 * therefore 4 bytes of constructor id plus 4 bytes of count, and decoding reads one int back into
 * a new instance.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class FeaturedStickersNotModified(var count: Int) : FeaturedStickers {

    override val constructor = 3336309862u.toInt()
    override val encodedSize: Int get() = 8

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(count)
    }

    companion object : TlMessageDecoder<FeaturedStickersNotModified> {
        override val constructor = 3336309862u.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData) = FeaturedStickersNotModified(
            stream.readInt32(true)
        )
    }
}
