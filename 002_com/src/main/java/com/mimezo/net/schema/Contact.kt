/*
 * Pairs a user id with a Bool flag and serializes the pair to the message stream, nesting the flag
 * as a complete typed value with its own id. Sizing, encoding and decoding all walk the two fields
 * in the same order, userId then mutual.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

data class Contact(
    var userId: Long,
    var mutual: Bool
) : TlType, TlMessage {

    constructor(): this(0L, BoolNull)

    override val constructor: Int get() = 341499403

    override val encodedSize: Int get() {
        // 12 covers this object's 4-byte id and the 8-byte userId; the nested Bool's own
        // encodedSize is added on top.
        return 12 + (mutual?.encodedSize ?: 0)
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(userId)
        mutual.encodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Contact) return false

        if (userId != other.userId) return false
        if (mutual != other.mutual) return false
        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = result * 31 + mutual.hashCode()
        return result
    }

    companion object: TlMessageDecoder<Contact> {
        override val constructor: Int get() = 341499403
        override fun unsafeDecodeBody(stream: AbstractSerializedData): Contact {
            return Contact(
                userId = stream.readInt64(true),
                mutual = Bool.unsafeDecodeFull(stream)
            )
        }
    }
}
