/*
 * Models a request made of a revoke flag, a chat id and an InputUser, and decodes its reply as
 * Updates. The Boolean travels as bit 0 of a 32-bit flags word that is written first. encodeBody
 * and the companion's unsafeDecodeBody must therefore agree on that bit and on the order flags,
 * chat id, user.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputUser
import com.mimezo.net.schema.InputUserNull
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

class DeleteChatUser(
    var revokeHistory: Boolean,
    var chatId: Long,
    var userId: InputUser) : TlFunctionSingleton {

    constructor() : this(false, 0L, InputUserNull)

    
    override val constructor: Int get() = -1575461717

    override fun encodeBody(stream: AbstractSerializedData) {
        // Only bit 0 is used: revokeHistory true gives flags 1 and false gives 0, and the decoder
        // tests the same bit.
        val flags = (if (revokeHistory) 1 else 0)
        stream.writeInt32(flags)
        stream.writeInt64(chatId)
        userId.encodeFull(stream)
    }

    /**
     * Counts 4 for the flags word, 8 for chatId and the user's own size, plus the same extra 4 the
     * other requests here add.
     */
    override val encodedSize: Int get() = 4 + 4 + 8 + (userId?.encodedSize ?: 0)

    override fun decodeResponse(stream: AbstractSerializedData): Updates = 
        Updates.unsafeDecodeFull(stream)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteChatUser) return false

        if (revokeHistory != other.revokeHistory) return false
        if (chatId != other.chatId) return false
        if (userId != other.userId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = revokeHistory.hashCode()
        result = 31 * result + chatId.hashCode()
        result = 31 * result + userId.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeleteChatUser(revokeHistory=${revokeHistory}, chatId=${chatId}, userId=${userId})"
    }


    companion object : TlMessageDecoder<DeleteChatUser> {
        override val constructor: Int
            get() = -1575461717

        override fun unsafeDecodeBody(stream: AbstractSerializedData): DeleteChatUser {
            val flags = stream.readInt32(true)
            // Other bits in flags are ignored, so a flags value of 3 still decodes as
            // revokeHistory true.
            val revokeHistory = (flags and (1 shl 0)) != 0
            val chatId = stream.readInt64(true)
            val userId = InputUser.unsafeDecodeFull(stream)
            return DeleteChatUser(revokeHistory, chatId, userId)
        }
    }
}
