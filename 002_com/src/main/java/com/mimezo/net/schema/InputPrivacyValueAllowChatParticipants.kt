/*
 * Privacy rule holding a list of chat IDs, encoded as a TL vector: a vector constructor, an
 * element count, then one 64-bit value per ID. The companion decodes the body in that order and
 * encodeBody writes it in the same order, so the two must change together. encodedSize must equal
 * what encodeBody writes plus 4.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Allow only participants of certain chats
 *
 * @param chats Allowed chat IDs
 */
public data class InputPrivacyValueAllowChatParticipants(
    public val chats: ArrayList<Long> = arrayListOf(),
) : InputPrivacyRule {
    public companion object : TlMessageDecoder<InputPrivacyValueAllowChatParticipants> {
        override val constructor: Int
            get() = -2079962673

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPrivacyValueAllowChatParticipants {
            // TL vector constructor precedes the element count
            val vectorConstructor = stream.readInt32(true)
            // Any other leading value aborts decoding before the count is read.
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
            }
            val count = stream.readInt32(true)
            // A negative count throws IllegalArgumentException, and a zero count yields an empty
            // list.
            require(count >= 0) { "Negative vector size: $count" }
            val chats = ArrayList<Long>()
            for (i in 0 until count) {
                chats.add(stream.readInt64(true))
            }
            return InputPrivacyValueAllowChatParticipants(
                chats,
            )
        }
    }

    override val constructor: Int
        get() = -2079962673

    override fun encodeBody(stream: AbstractSerializedData) {
        // TL vector constructor, then the element count
        stream.writeInt32(481674261)
        stream.writeInt32(chats.size)
        for (chat in chats) {
            stream.writeInt64(chat)
        }
    }

    override val encodedSize: Int
        get() {
            // Three chat IDs give 4 + 8 + 3 * 8 = 36 bytes. The first 4 are not written by
            // encodeBody, which covers only the 8-byte header and the IDs.
            val size0000 = 4
            // vector header plus 8 bytes per chat ID
            return size0000 + 8 + chats.size * 8
        }
}
