/*
 * Encodes and decodes a paged result that holds a count, an optional offset id and two vectors:
 * company members and users. The presence of the offset id is signalled by bit 0 of a leading
 * flags word. encodedSize must match the bytes that encodeBody writes, so the two change together.
 * The decoder reads the same fields in the same order. It rejects a wrong vector constructor or a
 * negative element count. Decoded elements come from CompanyUser and User, although encoding
 * accepts any TlMessage.
 */
package com.mimezo.net.schema.companies

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.CompanyUser
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

import java.io.IOException

data class Users(
    var count: Int,
    var offsetId: Int?,
    var members: ArrayList<TlMessage>,
    var users: ArrayList<TlMessage>
): TlType, TlMessage {
    override val constructor: Int = 1048527097

    override val encodedSize: Int get() {
        // 12 covers the constructor, the flags word and count at 4 bytes each. For example, with
        // offsetId set, one 20-byte member and no users, the total is 12 + 4 + 28 + 8 = 52.
        var result = 12
        result += if (offsetId != null) 4 else 0
        // Each vector carries its constructor and element count before the elements
        var membersSize = 8
        for (member in members) {
            membersSize += member.encodedSize
        }
        result += membersSize
        var usersSize = 8
        for (user in users) {
            usersSize += user.encodedSize
        }
        result += usersSize
        return result
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // Bit 0 is the only flag written, and the decoder tests the same bit to decide whether an
        // offset id follows count.
        val flags: Int = if (offsetId != null) 1 else 0
        stream.writeInt32(flags)
        stream.writeInt32(count)
        if (offsetId != null) {
            stream.writeInt32(offsetId!!)
        }
        // 481674261 is the vector constructor
        stream.writeInt32(481674261)
        stream.writeInt32(members.size)
        for (member in members) {
            member.encodeFull(stream)
        }
        stream.writeInt32(481674261)
        stream.writeInt32(users.size)
        for (user in users) {
            user.encodeFull(stream)
        }
    }

    @Suppress("MemberVisibilityCanBePrivate", "UNCHECKED_CAST", "LocalVariableName")
    companion object : TlMessageDecoder<Users> {
        override val constructor: Int = 1048527097

        /**
         * @throws UnknownConstructor If constructor does not match.
         * @throws IOException
         */
        @Throws(UnknownConstructor::class, IOException::class)
        override fun unsafeDecodeBody(stream: AbstractSerializedData): Users {
            val flags = stream.readInt32(true)
            val _count = stream.readInt32(true)
            // When bit 0 is clear no bytes are consumed here, so the next word read is the members
            // vector constructor.
            val _offsetId = if ((flags and 1) != 0) stream.readInt32(true) else null
            val membersVector = stream.readInt32(true)
            // A mismatch aborts decoding, because the remaining bytes could not be interpreted as
            // a vector.
            if (membersVector != 481674261) {
                throw UnknownConstructor(membersVector.toUInt(), intArrayOf(481674261))
            }
            val membersCount = stream.readInt32(true)
            // A negative count is refused before the loop. A count of zero yields an empty list.
            if (membersCount < 0) {
                throw IOException("Invalid vector size $membersCount")
            }
            val _members = ArrayList<TlMessage>()
            for (i in 0 until membersCount) {
                // Each element is decoded with its own constructor through CompanyUser, so the
                // stream advances past every member in turn.
                _members.add(CompanyUser.unsafeDecodeFull(stream))
            }
            val usersVector = stream.readInt32(true)
            if (usersVector != 481674261) {
                throw UnknownConstructor(usersVector.toUInt(), intArrayOf(481674261))
            }
            val usersCount = stream.readInt32(true)
            if (usersCount < 0) {
                throw IOException("Invalid vector size $usersCount")
            }
            val _users = ArrayList<TlMessage>()
            for (i in 0 until usersCount) {
                // The users vector follows immediately after the last member, so decoding any
                // member incorrectly shifts every later read.
                _users.add(User.unsafeDecodeFull(stream))
            }
            return Users(
                    count = _count,
                    offsetId = _offsetId,
                    members = _members,
                    users = _users
            )
        }
    }
}
