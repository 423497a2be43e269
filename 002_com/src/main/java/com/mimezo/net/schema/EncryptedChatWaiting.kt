/*
 * Holds an encrypted chat that is waiting for the other side and converts it to and from its wire
 * form of five fixed-width fields, with no flags or optional parts. encodeBody and the companion's
 * unsafeDecodeBody handle the fields in the same order, and encodedSize must stay equal to what
 * encodeBody writes plus the constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class EncryptedChatWaiting(
    var id: Int,
    var accessHash: Long,
    var date: Int,
    var adminId: Long,
    var participantId: Long
): EncryptedChat {
    override val constructor: Int
        get() = EncryptedChatWaiting.constructor
    override val encodedSize: Int get()  {
        // constructor id
        var size = 4
        // Field sizes are id 4, accessHash 8, date 4, adminId 8 and participantId 8 bytes, giving
        // 36 bytes in total.
        size += 4
        size += 8
        size += 4
        size += 8
        size += 8
        return size
    }
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(id)
        stream.writeInt64(accessHash)
        stream.writeInt32(date)
        stream.writeInt64(adminId)
        stream.writeInt64(participantId)

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EncryptedChatWaiting) return false
        return this.id == other.id  &&
            this.accessHash == other.accessHash  &&
            this.date == other.date  &&
            this.adminId == other.adminId  &&
            this.participantId == other.participantId

    }

    override fun hashCode(): Int {
        // The standard 31-multiplier combination covers the same five fields that equals compares,
        // so equal objects hash equally.
        return (((id.hashCode() * 31 +
            accessHash.hashCode()) * 31 +
            date.hashCode()) * 31 +
            adminId.hashCode()) * 31 +
            participantId.hashCode()

    }

    override fun toString(): String {
        return "EncryptedChatWaiting(" +
            "id=$id, " +
            "accessHash=$accessHash, " +
            "date=$date, " +
            "adminId=$adminId, " +
            "participantId=$participantId" +
            ")"
    }

    companion object: TlMessageDecoder<EncryptedChatWaiting> {
        override val constructor: Int = 1722964307
        override fun unsafeDecodeBody(stream: AbstractSerializedData): EncryptedChatWaiting {
            // The read order here mirrors encodeBody; changing one without the other misreads
            // every later field.
            val id = stream.readInt32(true)
            val accessHash = stream.readInt64(true)
            val date = stream.readInt32(true)
            val adminId = stream.readInt64(true)
            val participantId = stream.readInt64(true)
            return EncryptedChatWaiting(id = id, accessHash = accessHash, date = date, adminId = adminId, participantId = participantId)
        }
    }
}
