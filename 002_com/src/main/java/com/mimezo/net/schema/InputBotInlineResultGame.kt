/*
 * Represents an inline game result built from an id, a short name and a nested message. It
 * measures its serialized size, writes itself to an AbstractSerializedData stream and is read back
 * through the companion decoder. encodedSize counts the four-byte constructor, both strings with
 * their length prefix and padding, and the nested message's own size. The nested sendMessage is
 * written together with its constructor, so the decoder can pick the right InputBotInlineMessage
 * variant.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public class InputBotInlineResultGame(
    public val id: String,
    public val shortName: String,
    public val sendMessage: InputBotInlineMessage,
) : InputBotInlineResult {
    override val encodedSize: Int
        get() {
            // Starts at 4 for the 32-bit constructor id, which encodedSize counts along with the
            // body.
            var size = 4
            // String length prefix: 1 byte for short strings, 4 bytes otherwise, then alignment padding.
            var idSize = TlString.encodedSize(id)
            // Example: a 5-byte id gives 5 + 1 = 6, and 6 and 3 = 2, so 2 padding bytes bring it
            // to 8. A 300-byte id gives 304, which is already a multiple of 4.
            idSize += if (idSize < 254) 1 else 4
            val idPadding = idSize and 3
            size += idSize + if (idPadding == 0) 0 else 4 - idPadding
            var shortNameSize = TlString.encodedSize(shortName)
            shortNameSize += if (shortNameSize < 254) 1 else 4
            val shortNamePadding = shortNameSize and 3
            size += shortNameSize + if (shortNamePadding == 0) 0 else 4 - shortNamePadding
            // Added whole, because encodeBody writes sendMessage with encodeFull rather than
            // encodeBody.
            size += sendMessage.encodedSize
            return size
        }

    override fun encodeBody(stream: AbstractSerializedData): Unit {
        stream.writeString(id)
        stream.writeString(shortName)
        // Uses encodeFull so that InputBotInlineMessage.unsafeDecodeFull on the read side gets the
        // variant's constructor before its body.
        sendMessage.encodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InputBotInlineResultGame) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (shortName != other.shortName) {
            return false
        }
        if (sendMessage != other.sendMessage) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + shortName.hashCode()
        result = result * 31 + sendMessage.hashCode()
        return result
    }

    override fun toString(): String =
        "InputBotInlineResultGame(" +
            "id=" + id + ", " + 
            "shortName=" + shortName + ", " + 
            "sendMessage=" + sendMessage + 
            ")"

    /**
     * Kept identical to the companion's value so that encoding and decoding agree on the type id.
     */
    override val constructor: Int
        get() = 1336154098

    public companion object : TlMessageDecoder<InputBotInlineResultGame> {
        override val constructor: Int
            get() = 1336154098

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputBotInlineResultGame {
            // Fields are read in the order encodeBody writes them. If readString returns null, the
            // !! below throws NullPointerException.
            val id: String? = stream.readString(true)
            val shortName: String? = stream.readString(true)
            val sendMessage: InputBotInlineMessage = InputBotInlineMessage.unsafeDecodeFull(stream)
            return InputBotInlineResultGame(
                id = id!!,
                shortName = shortName!!,
                sendMessage = sendMessage,
            )
        }
    }
}
