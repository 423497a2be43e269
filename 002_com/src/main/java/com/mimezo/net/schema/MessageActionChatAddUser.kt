/*
 * Holds a message action listing user ids, written as a TL vector of Longs. encodeBody emits the
 * vector id, the count and each id. encodedSize counts those bytes plus the 4-byte action
 * constructor id, and the companion decoder checks the vector id and count before reading the ids
 * in order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

/**
 * @property users vector (or vector-like structure) of Long
 */
data class MessageActionChatAddUser(
    @JvmField var users: ArrayList<Long>
) : MessageAction {

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(0x1cb5c415.toInt())
        stream.writeInt32(users.size)
        for (userId in users) {
            stream.writeInt64(userId)
        }    }

    override val encodedSize: Int
        get() {
            val list: Iterable<Long>? = users
            var vectorSize = 0
            if (list != null) {
                // vector constructor id and element count, then 8 bytes per Long
                vectorSize = 8
                for (userId in list) {
                    // Each element adds 8 bytes, so three users give 4 + 8 + 24 = 36.
                    vectorSize += 8
                }
            }
            return 4 + vectorSize
        }

    override val constructor: Int
        get() = 0x15cefd00

    companion object : TlMessageDecoder<MessageActionChatAddUser> {
        override val constructor: Int
            get() = 0x15cefd00

        @Throws(UnknownConstructor::class, IOException::class)
        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageActionChatAddUser {
            val vectorConstructor = stream.readInt32(true)
            // Any other leading id is rejected with UnknownConstructor before any element is read.
            if (vectorConstructor != 0x1cb5c415) {
                throw UnknownConstructor(vectorConstructor.toUInt(), IntArray(0))
            }
            val users: ArrayList<Long> = stream.readInt32(true).let {
                // A negative count throws IOException, and a count of zero yields an empty list.
                if (it < 0) {
                    throw IOException("Invalid vector length $it")
                }
                val list = ArrayList<Long>()
                repeat(it) { _ ->
                    val userId = stream.readInt64(true)
                    list.add(userId)
                }
                list
            }
            return MessageActionChatAddUser(users)
        }
    }
}
