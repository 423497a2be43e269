/*
 * Holds a privacy rule listing chat ids as 64-bit values, written and read as a boxed vector: the
 * vector constructor, the count, then each id in order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

data class PrivacyValueAllowChatParticipants(
    val chats: ArrayList<Long>
) : PrivacyRule {
    override val constructor: Int
        get() = 0x6b134e8e.toInt()

    // Own constructor, then the boxed vector: its constructor, count and 8 bytes per id
    override val encodedSize: Int get() = 4 + 8 + 8 * chats.size

    /**
     * For three chats this writes 4 + 4 + 24 = 32 bytes, which is encodedSize minus the 4-byte own
     * constructor that the body leaves out.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
        // Boxed vector constructor
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(chats.size)
        for (chat in chats) {
            stream.writeInt64(chat)
        }
    }

    companion object : TlMessageDecoder<PrivacyValueAllowChatParticipants> {
        override val constructor: Int
            get() = 0x6b134e8e.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): PrivacyValueAllowChatParticipants {
            // The vector must be boxed; any other leading id is rejected with UnknownConstructor.
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 0x1cb5c415) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
            }
            val count = stream.readInt32(true)
            val chats = ArrayList<Long>()
            // A count of zero or below makes an empty range, so the result is an empty list.
            for (i in 0 until count) {
                chats.add(stream.readInt64(true))
            }
            return PrivacyValueAllowChatParticipants(chats)
        }

    }

}
