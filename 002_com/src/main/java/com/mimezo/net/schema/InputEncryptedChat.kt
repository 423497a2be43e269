/*
 * Holds a chat id and an access hash as an input reference to an encrypted chat. It writes them as
 * a 32-bit int followed by a 64-bit long, and the companion rebuilds the pair by reading in that
 * same order. Equality and hashing compare both fields, and the size is a fixed value.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class InputEncryptedChat(
    public val chatId: Int,
    public val accessHash: Long,
) : TlMessage {
    override fun encodeBody(stream: AbstractSerializedData): Unit {
        stream.writeInt32(chatId)
        stream.writeInt64(accessHash)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InputEncryptedChat) {
            return false
        }
        if (chatId != other.chatId) {
            return false
        }
        if (accessHash != other.accessHash) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // chatId seeds the hash directly, and accessHash is folded in with the multiply-by-31
        // step.
        var result = chatId
        result = result * 31 + accessHash.hashCode()
        return result
    }

    override fun toString(): String =
        "InputEncryptedChat(" +
            "chatId=" + chatId + ", " + 
            "accessHash=" + accessHash + 
            ")"

    override val constructor: Int
        get() = -247351839

    /**
     * Fixed: 4 bytes of constructor, 4 for chatId and 8 for accessHash.
     */
    override val encodedSize: Int
        get() = 16

    public companion object : TlMessageDecoder<InputEncryptedChat> {
        override val constructor: Int
            get() = -247351839

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputEncryptedChat {
            // Reading order must match encodeBody: the int first, then the long.
            val chatId: Int = stream.readInt32(true)
            val accessHash: Long = stream.readInt64(true)
            return InputEncryptedChat(
                chatId = chatId,
                accessHash = accessHash,
            )
        }
    }
}
