/*
 * Serializes a request naming a channel and a list of message references, and parses the reply as
 * Messages. encodeBody writes the channel, then a vector header and each InputMessage in list
 * order. encodedSize adds up the same pieces, so the two must be changed together. The companion
 * decoder reads the fields back in the same order.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputChannel
import com.mimezo.net.schema.InputMessage
import com.mimezo.net.schema.messages.Messages
import com.mimezo.tgnet.AbstractSerializedData

data class GetMessages(
    val channel: InputChannel,
    val id: ArrayList<InputMessage>
) : TlFunctionSingleton {

    override val constructor: Int get() = -1383294429

    override fun encodeBody(stream: AbstractSerializedData) {
        channel.encodeFull(stream)
        // vector constructor, element count, then the elements
        stream.writeInt32(481674261)
        stream.writeInt32(id.size)
        for (message in id) {
            message.encodeFull(stream)
        }
    }

    override val encodedSize: Int get() {
        val tl = Tl
        var _bodySize = channel?.encodedSize ?: 0
        _bodySize += 4
        // vector header: constructor and element count
        var vectorSize = 8
        for (message in id) {
            // Each element adds its own encoded size; for example, three messages of 12 bytes each
            // give 8 + 36 = 44 bytes.
            vectorSize += message.encodedSize
        }
        _bodySize += vectorSize
        return _bodySize
    }

    override fun decodeResponse(stream: AbstractSerializedData): Messages {
        return Messages.unsafeDecodeFull(stream)
    }

    companion object : TlMessageDecoder<GetMessages> {
        override val constructor: Int get() = -1383294429

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetMessages {
            val channel = InputChannel.unsafeDecodeFull(stream)
            val vectorConstructor = stream.readInt32(true)
            // Any header other than the vector constructor stops decoding with UnknownConstructor,
            // which lists the one accepted value.
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val size = stream.readInt32(true)
            val id = ArrayList<InputMessage>()
            // A size of zero or less gives an empty list, because the range is then empty.
            for (i in 0 until size) {
                id.add(InputMessage.unsafeDecodeFull(stream))
            }
            return GetMessages(channel = channel, id = id)
        }
    }
}
