/*
 * Holds a discarded encrypted chat and converts it to and from its wire form: a flags word whose
 * bit 0 carries historyDeleted, then the 32-bit id. encodeBody and the companion's
 * unsafeDecodeBody must keep this field order in step, and encodedSize must match what encodeBody
 * writes plus the constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class EncryptedChatDiscarded(
    var historyDeleted: Boolean,
    var id: Int
): EncryptedChat {
    override val constructor: Int
        get() = EncryptedChatDiscarded.constructor
    override val encodedSize: Int get()  {
        // constructor id
        var size = 4
        // The flags word plus id, so the total is 12 bytes.
        size += 8
        return size
    }
    override fun encodeBody(stream: AbstractSerializedData) {
        var flags = 0
        if (historyDeleted) {
            flags = flags or (1 shl 0)
        }
        stream.writeInt32(flags)
        stream.writeInt32(id)

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EncryptedChatDiscarded) return false
        return this.historyDeleted == other.historyDeleted  &&
            this.id == other.id

    }

    override fun hashCode(): Int {
        return historyDeleted.hashCode() * 31 +
            id.hashCode()

    }

    override fun toString(): String {
        return "EncryptedChatDiscarded(" +
            "historyDeleted=$historyDeleted, " +
            "id=$id" +
            ")"
    }

    companion object: TlMessageDecoder<EncryptedChatDiscarded> {
        override val constructor: Int = 505183301
        override fun unsafeDecodeBody(stream: AbstractSerializedData): EncryptedChatDiscarded {
            val flags = stream.readInt32(true)
            // Only bit 0 is read; any other flag bits set in the stream are dropped and are never
            // written back.
            val historyDeleted = ((flags and (1 shl 0)) != 0)
            val id = stream.readInt32(true)
            return EncryptedChatDiscarded(historyDeleted = historyDeleted, id = id)
        }
    }
}
