/*
 * A User holding nothing but its id: the body is the 8-byte id, and the companion reads it back
 * and supplies the matching constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class UserEmpty(
    override val id: Long,
) : User {
    override val constructor: Int
        get() = UserEmpty.constructor

    /**
     * Fixed at 12 bytes: the 8-byte id plus the 4 bytes counted outside the body.
     */
    override val encodedSize: Int
        get() = 12

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(id)
    }

    override fun toString(): String = buildString {
        append("UserEmpty(")
        append("id=").append(id).append(')')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserEmpty) return false
        // Equality and hashCode both rest on id alone, so they stay consistent with each other.
        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    public companion object: TlMessageDecoder<UserEmpty> {
        override val constructor: Int
            get() = -742634630

        override fun unsafeDecodeBody(stream: AbstractSerializedData) = UserEmpty(
            id = stream.readInt64(true),
        )
    }
}
