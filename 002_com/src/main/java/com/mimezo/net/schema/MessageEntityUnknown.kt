/*
 * Represents an entity with offset and length, both written as 32-bit ints. Unlike its sibling
 * entities, it gives no defaults, so callers must supply both.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class MessageEntityUnknown(
    override var offset: Int,
    override var length: Int,
) : MessageEntity {
    override val constructor: Int
        get() = -1148011883

    override val encodedSize: Int
        get() = 12

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(offset)
        stream.writeInt32(length)
    }

    public companion object : TlMessageDecoder<MessageEntityUnknown> {
        /**
         * This constant must equal the instance's -1148011883. Decoding reads offset before
         * length, in the same order as encodeBody.
         */
        override val constructor: Int
            get() = -1148011883

        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageEntityUnknown =
            MessageEntityUnknown(
                offset = stream.readInt32(true),
                length = stream.readInt32(true),
            )
    }
}
