/*
 * Reply type that bundles a full user record with the chats and users it mentions, and converts it
 * to and from a serialized stream. encodeBody writes the record, then a chats vector, then a users
 * vector. unsafeDecodeBody reads them in exactly that order, so both sides must stay in step.
 * encodedSize adds up the same three parts plus four bytes for the constructor id. equals and
 * hashCode cover all three fields, and the lists are compared element by element.
 */
package com.mimezo.net.schema.users

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Reply holding the full user record plus the chats and users it refers to. It shares its name
 * with com.mimezo.net.schema.UserFull, so that type is always written fully qualified here.
 */
class UserFull(
    var fullUser: com.mimezo.net.schema.UserFull,
    var chats: ArrayList<Chat>,
    var users: ArrayList<User>,
) : TlType, TlMessage {
    override val constructor: Int get() = 997004590

    override fun encodeBody(stream: AbstractSerializedData) {
        this.fullUser.encodeFull(stream)
        // TL vectors: vector constructor id, element count, then the elements
        stream.writeInt32(481674261)
        stream.writeInt32(this.chats.size)
        for (chat in this.chats) {
            chat.encodeFull(stream)
        }
        // The users vector follows directly after the chats, and an empty list still writes its
        // 8-byte header.
        stream.writeInt32(481674261)
        stream.writeInt32(this.users.size)
        for (user in this.users) {
            user.encodeFull(stream)
        }
    }

    override val encodedSize: Int get() {
        // Each vector header holds the vector constructor id and element count
        var chatsSize = 8
        for (chat in this.chats) {
            chatsSize += chat.encodedSize
        }
        var usersSize = 8
        for (user in this.users) {
            usersSize += user.encodedSize
        }
        // Example: with no chats and no users, this is fullUser.encodedSize + 4 + 8 + 8, where the
        // two 8s are the empty vector headers.
        return this.fullUser.encodedSize + 4 +
            chatsSize +
            usersSize
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserFull) return false

        var equal = true
        
        equal = equal && this.fullUser == other.fullUser
        equal = equal && this.chats == other.chats
        equal = equal && this.users == other.users

        return equal
    }

    override fun hashCode(): Int {
        var res = 0
        
        
        // Folds all three fields that equals compares with a factor of 31, so objects that are
        // equal also hash equal.
        res = 31 * res + this.fullUser.hashCode()
        res = 31 * res + this.chats.hashCode()
        res = 31 * res + this.users.hashCode()

        return res
    }

    override fun toString(): String {
        var res = "UserFull("
        
        res += "fullUser=${this.fullUser}, "
        res += "chats=${this.chats}, "
        res += "users=${this.users}"

        return res + ")"
    }

    companion object: TlMessageDecoder<UserFull> {
        override val constructor: Int
            get() = 997004590
            

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UserFull {
            // The record is decoded first because encodeBody writes it before both vectors.
            val fullUser: com.mimezo.net.schema.UserFull = com.mimezo.net.schema.UserFull.unsafeDecodeFull(stream)

            val chatsConstructor = stream.readInt32(true)
            // A wrong vector id throws UnknownConstructor before any chat is read, which leaves
            // the stream partly consumed.
            if (chatsConstructor != 481674261) {
                throw UnknownConstructor(chatsConstructor.toUInt(), intArrayOf(481674261))
            }
            val chatsCount = stream.readInt32(true)
            val chats = ArrayList<Chat>()
            // A zero or negative count yields an empty list.
            for (i in 0 until chatsCount) {
                chats.add(Chat.unsafeDecodeFull(stream))
            }

            val usersConstructor = stream.readInt32(true)
            if (usersConstructor != 481674261) {
                throw UnknownConstructor(usersConstructor.toUInt(), intArrayOf(481674261))
            }
            val usersCount = stream.readInt32(true)
            val users = ArrayList<User>()
            for (i in 0 until usersCount) {
                users.add(User.unsafeDecodeFull(stream))
            }

            return UserFull(
                fullUser,
                chats,
                users,
            )
        }
    }
}
