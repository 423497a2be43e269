/*
 * Holds a privacy rule naming user ids as 64-bit values, carried as a boxed vector whose layout
 * encodeBody and unsafeDecodeBody must keep in the same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

data class PrivacyValueAllowUsers(
    val users: ArrayList<Long>
) : PrivacyRule {
    override val constructor: Int
        get() = 0xb8905fb2.toInt()

    // Own constructor, then the boxed vector: its constructor, count and 8 bytes per id
    override val encodedSize: Int get() = 4 + 8 + 8 * users.size

    /**
     * An empty list still writes 8 bytes, the vector constructor and a zero count, so its
     * encodedSize is 12.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
        // Boxed vector constructor
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(users.size)
        for (user in users) {
            stream.writeInt64(user)
        }
    }

    companion object : TlMessageDecoder<PrivacyValueAllowUsers> {
        override val constructor: Int
            get() = 0xb8905fb2.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): PrivacyValueAllowUsers {
            // Anything but the boxed vector id here fails with UnknownConstructor carrying that
            // id.
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 0x1cb5c415) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
            }
            val count = stream.readInt32(true)
            val users = ArrayList<Long>()
            // Ids are added in stream order, so encoding and decoding keep the list order; a count
            // of zero or below yields no users.
            for (i in 0 until count) {
                users.add(stream.readInt64(true))
            }
            return PrivacyValueAllowUsers(users)
        }

    }

}
