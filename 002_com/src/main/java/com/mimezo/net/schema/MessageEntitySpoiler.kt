/*
 * Carries an entity made only of offset and length, written as two 32-bit ints. encodedSize
 * reports those 8 bytes plus 4 more.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class MessageEntitySpoiler(
    override var offset: Int = 0,
    override var length: Int = 0,
) : MessageEntity {
    override val constructor: Int
        get() = 852137487

    override val encodedSize: Int
        get() = 12

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(offset)
        stream.writeInt32(length)
    }

    public companion object : TlMessageDecoder<MessageEntitySpoiler> {
        /**
         * The companion's literal is separate from the instance's, so both must stay equal at
         * 852137487. Decoding reads offset, then length, matching encodeBody.
         */
        override val constructor: Int
            get() = 852137487

        override fun unsafeDecodeBody(stream: AbstractSerializedData):
                MessageEntitySpoiler = MessageEntitySpoiler(
            offset = stream.readInt32(true),
            length = stream.readInt32(true),
        )
    }
}
