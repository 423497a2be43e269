/*
 * Holds one boolean, caption, carried in bit 0 of a flags int32. encodedSize is 8: the constructor
 * and that int32.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Whether a message's edit changes only its caption (bit 0).
 */
data class MessageEditData(
    val caption: Boolean,
) : TlType {
    override val constructor: Int get() = Companion.constructor

    override val encodedSize: Int
        get() = 4 +
            4

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32((if (caption) 1 else 0))
    }

    companion object : TlMessageDecoder<MessageEditData> {
        override val constructor: Int = 649453030

        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageEditData {
            val flags = stream.readInt32(true)
            // Other flag bits are ignored, so flags 5 decodes to caption = true.
            return MessageEditData(caption = (flags and 1) != 0)
        }
    }
}
