/*
 * Represents an empty encrypted chat that carries only an id; encodeBody writes that one 32-bit
 * value and the companion's unsafeDecodeBody reads it back from the same position.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class EncryptedChatEmpty(
    var id: Int
): EncryptedChat {
    override val constructor: Int
        get() = EncryptedChatEmpty.constructor
    override val encodedSize: Int get()  {
        // constructor id
        var size = 4
        // The id alone, giving 8 bytes with the constructor id.
        size += 4
        return size
    }
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(id)

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EncryptedChatEmpty) return false
        // Equality and hashCode both use only id, so two instances with the same id compare equal.
        return this.id == other.id

    }

    override fun hashCode(): Int {
        return id.hashCode()

    }

    override fun toString(): String {
        return "EncryptedChatEmpty(" +
            "id=$id" +
            ")"
    }

    companion object: TlMessageDecoder<EncryptedChatEmpty> {
        override val constructor: Int = -1417756512
        override fun unsafeDecodeBody(stream: AbstractSerializedData): EncryptedChatEmpty {
            val id = stream.readInt32(true)
            return EncryptedChatEmpty(id = id)
        }
    }
}
