/*
 * Builds a request carrying one hash string, encodes it for sending, and decodes the reply to it
 * as a ChatInvite through decodeResponse.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.ChatInvite
import com.mimezo.tgnet.AbstractSerializedData

/**
 * hash is a var, so a caller can fill in an instance made by the no-argument constructor before
 * encoding it.
 */
class CheckChatInvite(
    var hash: String
) : TlFunctionSingleton {
    override val constructor: Int
        get() = 1051570619

    constructor() : this("")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckChatInvite) return false
        if (hash != other.hash) return false
        return true
    }

    override fun hashCode(): Int {
        return hash.hashCode()
    }

    override fun toString(): String {
        return "CheckChatInvite(hash=$hash)"
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(hash)
    }

    override fun decodeResponse(stream: AbstractSerializedData): ChatInvite {
        return ChatInvite.unsafeDecodeFull(stream)
    }

    /**
     * Adds the string's byte size from TlString.encodedSize, a length prefix, and padding up to a
     * multiple of four: a 10-byte hash gives 11, padded to 12, for a total of 16; a 300-byte hash
     * gives 304 with no padding, for a total of 308.
     */
    override val encodedSize: Int get() {
        // constructor id
        var size = 4
        var stringSize = TlString.encodedSize(hash)
        // length prefix: one byte for short strings, four bytes otherwise
        if (stringSize < 254) {
            stringSize++
        } else {
            stringSize += 4
        }
        val remainder = stringSize and 3
        var padding = 0
        if (remainder != 0) {
            padding = 4 - remainder
        }
        size += padding + stringSize
        return size
    }

    companion object : TlMessageDecoder<CheckChatInvite> {
        override val constructor: Int = 1051570619

        override fun unsafeDecodeBody(stream: AbstractSerializedData): CheckChatInvite {
            // The !! turns a null from readString into a NullPointerException.
            val hash: String = stream.readString(true)!!
            return CheckChatInvite(hash)
        }
    }
}
