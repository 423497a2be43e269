/*
 * Holds an established encrypted chat and converts it to and from its wire form: five fixed-width
 * fields, the gAOrB byte string, then keyFingerprint. encodeBody, encodedSize and the companion's
 * unsafeDecodeBody must list the fields in the same order and with the same widths. Because gAOrB
 * is an array, equals, hashCode and toString work on its contents rather than its reference.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class EncryptedChatItem(
    var id: Int,
    var accessHash: Long,
    var date: Int,
    var adminId: Long,
    var participantId: Long,
    var gAOrB: ByteArray,
    var keyFingerprint: Long
): EncryptedChat {
    override val constructor: Int
        get() = EncryptedChatItem.constructor
    override val encodedSize: Int get()  {
        // constructor id
        var size = 4
        size += 4
        size += 8
        size += 4
        size += 8
        size += 8
        // length prefix plus padding
        var byteArraySize = if (gAOrB.size < 254) gAOrB.size + 1 else gAOrB.size + 4
        val remainder = byteArraySize and 3
        if (remainder != 0) {
            byteArraySize += 4 - remainder
        }
        size += byteArraySize
        // This adds keyFingerprint; with a 256-byte gAOrB the whole size is 4+4+8+4+8+8+260+8 =
        // 304.
        size += 8
        return size
    }
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(id)
        stream.writeInt64(accessHash)
        stream.writeInt32(date)
        stream.writeInt64(adminId)
        stream.writeInt64(participantId)
        stream.writeByteArray(gAOrB)
        stream.writeInt64(keyFingerprint)

    }

    override fun equals(other: Any?): Boolean {
        if (other is EncryptedChatItem)
                return this.id == other.id && 
                this.accessHash == other.accessHash && 
                this.date == other.date && 
                this.adminId == other.adminId && 
                this.participantId == other.participantId && 
                this.gAOrB.contentEquals(other.gAOrB) && 
                this.keyFingerprint == other.keyFingerprint
        return false

    }

    override fun hashCode(): Int {
        // Boxing the fields into an array and hashing its contents keeps hashCode consistent with
        // the content-based equals.
        return arrayOf(id, accessHash, date, adminId, participantId, gAOrB.contentHashCode(), keyFingerprint).contentHashCode()

    }

    override fun toString(): String {
        return "EncryptedChatItem(" +
            "id=$id, " +
            "accessHash=$accessHash, " +
            "date=$date, " +
            "adminId=$adminId, " +
            "participantId=$participantId, " +
            "gAOrB=${gAOrB.contentToString()}, " +
            "keyFingerprint=$keyFingerprint" +
            ")"
    }

    companion object: TlMessageDecoder<EncryptedChatItem> {
        override val constructor: Int = 1643173063
        override fun unsafeDecodeBody(stream: AbstractSerializedData): EncryptedChatItem {
            val id = stream.readInt32(true)
            val accessHash = stream.readInt64(true)
            val date = stream.readInt32(true)
            val adminId = stream.readInt64(true)
            val participantId = stream.readInt64(true)
            val gAOrB = stream.readByteArray(true)
            val keyFingerprint = stream.readInt64(true)
            // The !! throws NullPointerException if readByteArray returned null.
            return EncryptedChatItem(id = id, accessHash = accessHash, date = date, adminId = adminId, participantId = participantId, gAOrB = gAOrB!!, keyFingerprint = keyFingerprint)
        }
    }
}
