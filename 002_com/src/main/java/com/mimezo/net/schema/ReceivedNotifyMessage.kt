/*
 * Encodes two 32-bit ints, id then flags, and decodes them in the same order; flags stays a raw
 * int and is not split into bits.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

data class ReceivedNotifyMessage(
    var id: Int,
    var flags: Int
) : TlType, TlMessage {
    /**
     * The constructor id, id and flags take 4 bytes each, but encodeBody writes only the last two.
     */
    override val encodedSize: Int get() = 4 + 4 + 4

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(id)
        stream.writeInt32(flags)
    }

    companion object : TlMessageDecoder<ReceivedNotifyMessage> {
        override val constructor: Int = 0xa384b779.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ReceivedNotifyMessage {
            val id = stream.readInt32(true)
            val flags = stream.readInt32(true)

            return ReceivedNotifyMessage(id, flags)
        }
    }

    override val constructor: Int
        get() = Companion.constructor
}
