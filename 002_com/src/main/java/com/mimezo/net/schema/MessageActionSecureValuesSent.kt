/*
 * Represents an action that lists secure value types as a boxed vector. Encoding writes the vector
 * constructor, then the element count, then each element in full. Decoding checks that vector
 * constructor before reading count elements, so both directions must keep this layout.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

// язык=TL
data class MessageActionSecureValuesSent(
    var types: ArrayList<SecureValueType>
) : MessageAction {
    override fun encodeBody(stream: AbstractSerializedData) {
        // vector constructor, element count, elements
        stream.writeInt32(481674261)
        stream.writeInt32(types.size)
        for (type in types) {
            type.encodeFull(stream)
        }
    }

    override val encodedSize: Int
        get() {
            var res = 4
            // The 8 bytes are the vector constructor and the count; two elements of 4 bytes each
            // give 4 + 8 + 8 = 20.
            res += 8 + types.sumOf { it.encodedSize }
            return res
        }

    override val constructor = -648257196

    companion object : TlMessageDecoder<MessageActionSecureValuesSent> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageActionSecureValuesSent {
            val decoder = SecureValueType
            val vectorConstructor = stream.readInt32(true)
            // Any other leading id is rejected with UnknownConstructor, and nothing more is read
            // from the stream.
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            val types = ArrayList<SecureValueType>()
            // A count of zero or a negative count runs no iterations and yields an empty list.
            for (i in 0 until count) {
                types.add(decoder.unsafeDecodeFull(stream) as SecureValueType)
            }

            return MessageActionSecureValuesSent(types)
        }

        override val constructor = -648257196
    }
}
