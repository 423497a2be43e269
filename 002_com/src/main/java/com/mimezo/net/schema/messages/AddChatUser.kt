/*
 * Holds a request that adds a user to a chat by id, with a forward limit, and decodes its reply as
 * Updates. encodeBody and unsafeDecodeBody both move it as a 64-bit chat id, then a full
 * InputUser, then a 32-bit limit, in that order.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputUser
import com.mimezo.net.schema.InputUserNull
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

/**
 * ```tl
 * messages.addChatUser#f24753e3
 *   chat_id:long
 *   user_id:InputUser
 *   fwd_limit:int = Updates
 * ```
 */
data class AddChatUser(
    var chatId: Long,
    var userId: InputUser,
    var fwdLimit: Int,
) : TlFunctionSingleton {
    /**
     * Sets chatId and fwdLimit to 0 and userId to InputUserNull. The fields are vars, so they can
     * be reassigned before encoding.
     */
    constructor() : this(0L, InputUserNull, 0)

    override val constructor: Int get() = CONSTRUCTOR_ID

    override val encodedSize: Int
        get() {
            var sizeOfFlags = 0

            sizeOfFlags += 8

            sizeOfFlags += userId.encodedSize

            sizeOfFlags += 4

            // Only userId varies in size: 8 bytes for the chat id, the user's own size and 4 for
            // the limit, plus 4 more outside the body.
            return 4 + sizeOfFlags
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(chatId)

        userId.encodeFull(stream)

        stream.writeInt32(fwdLimit)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Updates {
        return Updates.unsafeDecodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddChatUser) return false
        if (chatId != other.chatId) return false
        if (userId != other.userId) return false
        if (fwdLimit != other.fwdLimit) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals compares, multiplying by 31 at each step, so
        // equal requests get equal hashes.
        var result = chatId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + fwdLimit.hashCode()
        return result
    }

    companion object : TlMessageDecoder<AddChatUser> {
        const val CONSTRUCTOR_ID: Int = -230206493

        override val constructor: Int get() = CONSTRUCTOR_ID

        override fun unsafeDecodeBody(stream: AbstractSerializedData): AddChatUser {
            // Deserialize fields
            val chatId = stream.readInt64(true)

            val userId = InputUser.unsafeDecodeFull(stream) as InputUser

            val fwdLimit = stream.readInt32(true)

            return AddChatUser(
                chatId = chatId,
                userId = userId,
                fwdLimit = fwdLimit
            )
        }
    }
}
