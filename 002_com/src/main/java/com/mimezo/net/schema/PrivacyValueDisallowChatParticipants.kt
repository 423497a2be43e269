/*
 * Carries a privacy rule holding a list of 64-bit chat ids and converts it to and from the
 * serialized stream. encodeBody writes a vector header followed by each id, and encodedSize
 * predicts that byte count. The companion decoder reads the same layout back, so all three must
 * change together. Equality and hashing depend only on the id list, including its order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

class PrivacyValueDisallowChatParticipants(
    public val chats: ArrayList<Long>
) : PrivacyRule {
    public override val constructor: Int
        get() = 1103656293

    public override val encodedSize: Int
        get() {
            // encodeBody never writes these base 4 bytes. The empty-body objects report the same
            // 4, so they stand for the constructor id written elsewhere. With 3 ids the total is 4
            // + 8 + 24 = 36.
            var size = 4

            // vector header (constructor + count) and 8 bytes per id
            size += 8 + chats.size * 8

            return size
        }

    public override fun encodeBody(stream: AbstractSerializedData) {
        // vector constructor
        stream.writeInt32(481674261)
        stream.writeInt32(chats.size)
        for (chat in chats) {
            stream.writeInt64(chat)
        }
    }

    public override fun toString(): String = buildString {
        append("PrivacyValueDisallowChatParticipants")
        append('(')

        append("chats=")

        append(chats)


        append(')')
    }

    public override fun hashCode(): Int = chats.hashCode()

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PrivacyValueDisallowChatParticipants) return false

        if (chats != other.chats) return false

        return true
    }

    public companion object : TlMessageDecoder<PrivacyValueDisallowChatParticipants> {
        public override val constructor: Int
            get() = 1103656293

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): PrivacyValueDisallowChatParticipants {
            // Any value other than the vector constructor aborts with UnknownConstructor, which
            // carries the unsigned value, before any count is read.
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
            }
            val count = stream.readInt32(true)
            // A negative count is rejected and zero yields an empty list. Ids keep their stream
            // order, which equals relies on.
            if (count < 0) {
                throw IllegalArgumentException("Invalid vector size: $count")
            }
            val chats = ArrayList<Long>()
            for (i in 0 until count) {
                chats.add(stream.readInt64(true))
            }
            return PrivacyValueDisallowChatParticipants(chats = chats)
        }
    }
}
