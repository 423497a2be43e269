/*
 * Wraps a privacy rule listing 64-bit user ids and moves it between objects and the stream.
 * encodeBody emits the vector constructor, the count and then each id as 8 bytes. encodedSize must
 * agree with that byte count, and the companion decoder expects exactly this layout. equals and
 * hashCode compare the whole list in order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

class PrivacyValueDisallowUsers(
    public val users: ArrayList<Long>
) : PrivacyRule {
    public override val constructor: Int
        get() = -463335103

    public override val encodedSize: Int
        get() {
            // The starting 4 bytes cover the constructor id, which encodeBody leaves out. For
            // example, 2 users give 4 + 8 + 16 = 28 bytes.
            var size = 4

            // vector header (constructor + count) and 8 bytes per id
            size += 8 + users.size * 8

            return size
        }

    public override fun encodeBody(stream: AbstractSerializedData) {
        // vector constructor
        stream.writeInt32(481674261)
        stream.writeInt32(users.size)
        for (user in users) {
            stream.writeInt64(user)
        }
    }

    public override fun toString(): String = buildString {
        append("PrivacyValueDisallowUsers")
        append('(')

        append("users=")

        append(users)


        append(')')
    }

    public override fun hashCode(): Int = users.hashCode()

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PrivacyValueDisallowUsers) return false

        if (users != other.users) return false

        return true
    }

    public companion object : TlMessageDecoder<PrivacyValueDisallowUsers> {
        public override val constructor: Int
            get() = -463335103

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): PrivacyValueDisallowUsers {
            val vectorConstructor = stream.readInt32(true)
            // A mismatched vector constructor throws UnknownConstructor with the unsigned value
            // and an empty array, and reading stops there.
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
            }
            val count = stream.readInt32(true)
            // Negative counts throw IllegalArgumentException, while a count of zero produces an
            // empty users list.
            if (count < 0) {
                throw IllegalArgumentException("Invalid vector size: $count")
            }
            val users = ArrayList<Long>()
            for (i in 0 until count) {
                users.add(stream.readInt64(true))
            }
            return PrivacyValueDisallowUsers(users = users)
        }
    }
}
