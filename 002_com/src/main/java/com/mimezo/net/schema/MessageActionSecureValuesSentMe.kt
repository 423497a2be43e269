/*
 * Represents the sender-side secure-values action as a boxed vector of secure values followed by
 * the encrypted credentials. The vector is framed by its constructor id and count, and each value
 * is written in full. The decoder reads the same sequence, so the credentials are reached only
 * after every vector element has been consumed.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

// язык=TL
data class MessageActionSecureValuesSentMe(
    var values: ArrayList<SecureValue>,
    var credentials: SecureCredentialsEncrypted
) : MessageAction {
    override fun encodeBody(stream: AbstractSerializedData) {
        // vector constructor, element count, elements
        stream.writeInt32(481674261)
        stream.writeInt32(values.size)
        for (value in values) {
            value.encodeFull(stream)
        }
        credentials.encodeFull(stream)
    }

    override val encodedSize: Int
        get() {
            var res = 4
            // Adds 8 for the vector constructor and count to the sum of the element sizes.
            res += 8 + values.sumOf { it.encodedSize }
            // The credentials come after the vector, matching the write order.
            res += credentials.encodedSize
            return res
        }

    override val constructor = 455635795

    companion object : TlMessageDecoder<MessageActionSecureValuesSentMe> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageActionSecureValuesSentMe {
            val decoder = SecureValue
            val vectorConstructor = stream.readInt32(true)
            // A wrong vector id throws before any element is read.
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            val values = ArrayList<SecureValue>()
            for (i in 0 until count) {
                values.add(decoder.unsafeDecodeFull(stream) as SecureValue)
            }
            // Reading the credentials depends on the loop above having consumed exactly count
            // values.
            val credentials = SecureCredentialsEncrypted.unsafeDecodeFull(stream)

            return MessageActionSecureValuesSentMe(values, credentials)
        }

        override val constructor = 455635795
    }
}
