/*
 * Holds a requested encrypted chat and converts it to and from its wire form: a flags word, a
 * folderId present only when bit 0 is set, five fixed-width fields and the gA byte string.
 * encodeBody, encodedSize and the companion's unsafeDecodeBody must agree on the field order and
 * on when folderId appears, or the reader loses its place in the stream.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class EncryptedChatRequested(
    var folderId: Int?,
    var id: Int,
    var accessHash: Long,
    var date: Int,
    var adminId: Long,
    var participantId: Long,
    var gA: ByteArray
): EncryptedChat {
    override val constructor: Int
        get() = EncryptedChatRequested.constructor
    override val encodedSize: Int get()  {
        // constructor id
        var size = 4
        // flags
        size += 4
        // folderId takes space only when it is non-null, which matches the bit-0 flag written by
        // encodeBody.
        size += if (folderId == null) 0 else 4
        size += 4
        size += 8
        size += 4
        size += 8
        size += 8
        // length prefix plus padding
        var byteArraySize = if (gA.size < 254) gA.size + 1 else gA.size + 4
        val remainder = byteArraySize and 3
        if (remainder != 0) {
            byteArraySize += 4 - remainder
        }
        size += byteArraySize
        return size
    }
    override fun encodeBody(stream: AbstractSerializedData) {
        var flags = 0
        if (folderId != null) {
            flags = flags or 1 shl 0
        }
        stream.writeInt32(flags)
        // folderId is written right after flags and before id, the position from which
        // unsafeDecodeBody reads it.
        folderId?.let { stream.writeInt32(it) }
        stream.writeInt32(id)
        stream.writeInt64(accessHash)
        stream.writeInt32(date)
        stream.writeInt64(adminId)
        stream.writeInt64(participantId)
        stream.writeByteArray(gA)

    }

    override fun equals(other: Any?): Boolean {
        if (other is EncryptedChatRequested)
                return this.folderId == other.folderId && 
                this.id == other.id && 
                this.accessHash == other.accessHash && 
                this.date == other.date && 
                this.adminId == other.adminId && 
                this.participantId == other.participantId && 
                this.gA.contentEquals(other.gA)
        return false

    }

    override fun hashCode(): Int {
        // Hashing the array contents keeps hashCode consistent with the content-based equals on
        // gA; a null folderId is allowed as an array element.
        return arrayOf(folderId, id, accessHash, date, adminId, participantId, gA.contentHashCode()).contentHashCode()

    }

    override fun toString(): String {
        return "EncryptedChatRequested(" +
            "folderId=$folderId, " +
            "id=$id, " +
            "accessHash=$accessHash, " +
            "date=$date, " +
            "adminId=$adminId, " +
            "participantId=$participantId, " +
            "gA=${gA.contentToString()}" +
            ")"
    }

    companion object: TlMessageDecoder<EncryptedChatRequested> {
        override val constructor: Int = 1223809356
        override fun unsafeDecodeBody(stream: AbstractSerializedData): EncryptedChatRequested {
            val flags = stream.readInt32(true)
            val folderId = if (flags and (1 shl 0) != 0)  stream.readInt32(true) else null
            val id = stream.readInt32(true)
            val accessHash = stream.readInt64(true)
            val date = stream.readInt32(true)
            val adminId = stream.readInt64(true)
            val participantId = stream.readInt64(true)
            val gA = stream.readByteArray(true)
            return EncryptedChatRequested(folderId = folderId, id = id, accessHash = accessHash, date = date, adminId = adminId, participantId = participantId, gA = gA!!)
        }
    }
}
