/*
 * Holds a message action that carries a title and a list of user ids. encodeBody writes the title
 * string followed by a TL vector of Longs. encodedSize adds up the padded string, the vector bytes
 * and the 4-byte constructor id. The companion decoder reads the title, verifies the vector id and
 * count, and then reads the ids in order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

/**
 * @property title String
 * @property users vector (or vector-like structure) of Long
 */
data class MessageActionChatCreate(
    @JvmField var title: String,
    @JvmField var users: ArrayList<Long>
) : MessageAction {

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(title)
        stream.writeInt32(0x1cb5c415.toInt())
        stream.writeInt32(users.size)
        for (userId in users) {
            stream.writeInt64(userId)
        }    }

    override val encodedSize: Int
        get() {
            // string with its length prefix and padding
            val value: String? = title
            var stringSize = 0
            if (value != null) {
                var length = TlString.encodedSize(value)
                if (length < 254) length++ else length += 4
                val remainder = length and 3
                // Padding rounds the prefixed length up to a multiple of 4: 9 bytes plus one
                // prefix byte make 10, the remainder is 2, so the string takes 12.
                stringSize = length + (if (remainder == 0) 0 else 4 - remainder)
            }
            val headerSize = 4 + stringSize
            // vector constructor id and element count, then 8 bytes per Long
            val list: Iterable<Long>? = users
            var vectorSize = 0
            if (list != null) {
                vectorSize = 8
                for (userId in list) {
                    vectorSize += 8
                }
            }
            // For that 12-byte string and two users, the result is 4 + 12 + 8 + 16 = 40.
            return headerSize + vectorSize
        }

    override val constructor: Int
        get() = 0xbd47cbad.toInt()

    companion object : TlMessageDecoder<MessageActionChatCreate> {
        override val constructor: Int
            get() = 0xbd47cbad.toInt()

        @Throws(UnknownConstructor::class, IOException::class)
        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageActionChatCreate {
            val title: String? = stream.readString(true)
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 0x1cb5c415) {
                // The title has already been consumed when this is thrown, so the stream position
                // lies past it.
                throw UnknownConstructor(vectorConstructor.toUInt(), IntArray(0))
            }
            val users: ArrayList<Long> = stream.readInt32(true).let {
                if (it < 0) {
                    // A negative count is refused here, and a count of zero produces an empty
                    // list.
                    throw IOException("Invalid vector length $it")
                }
                val list = ArrayList<Long>()
                repeat(it) { _ ->
                    val userId = stream.readInt64(true)
                    list.add(userId)
                }
                list
            }
            return MessageActionChatCreate(title!!, users)
        }
    }
}
