/*
 * Holds a waiting call: the same identifier and date fields as the requested form, the embedded
 * protocol, and an optional receiveDate whose presence is marked by flag bit 0. encodeBody sets
 * that bit from whether receiveDate is null and writes the value last only when it is set. The
 * decoder reads it only when the bit is on, and encodedSize adds 4 bytes only in that case.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class PhoneCallWaiting(
    val needDebug: Boolean,
    val video: Boolean,
    override val id: Long,
    val accessHash: Long,
    val date: Int,
    val adminId: Long,
    val participantId: Long,
    val protocol: PhoneCallProtocol,
    val receiveDate: Int?,
) : PhoneCall {
    /**
     * 44 is the same base as PhoneCallRequested, without the byte array. Example: with receiveDate
     * present and a protocol with an empty list (16 + 8 = 24), the total is 44 + 24 + 4 = 72.
     */
    override val encodedSize: Int get() = 44 +
        /*protocol*/
        protocol.encodedSize +
        /*receiveDate*/
        (if (receiveDate == null) 0 else 4)

    override fun encodeBody(stream: AbstractSerializedData) {
        // Computed once so that the flag bit and the final write agree; it is 1 exactly when
        // receiveDate is non-null.
        val needReceiveDate: Int = if (receiveDate != null) 1 else 0
        // Example: needDebug true, video false and receiveDate set write 8 or 1 = 9.
        stream.writeInt32(
            (if (needDebug) 8 else 0) or
                (if (video) 64 else 0) or
                needReceiveDate
        )
        /*id*/
        stream.writeInt64(id)
        /*accessHash*/
        stream.writeInt64(accessHash)
        /*date*/
        stream.writeInt32(date)
        /*adminId*/
        stream.writeInt64(adminId)
        /*participantId*/
        stream.writeInt64(participantId)
        /*protocol*/
        protocol.encodeFull(stream)
        /*receiveDate*/
        if (needReceiveDate != 0) {
            // Reached only when needReceiveDate is 1, which was set from receiveDate being
            // non-null.
            stream.writeInt32(receiveDate!!)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneCallWaiting) return false
        if (needDebug != other.needDebug) return false
        if (video != other.video) return false
        if (id != other.id) return false
        if (accessHash != other.accessHash) return false
        if (date != other.date) return false
        if (adminId != other.adminId) return false
        if (participantId != other.participantId) return false
        if (protocol != other.protocol) return false
        if (receiveDate != other.receiveDate) return false
        return true
    }

    override val constructor: Int
        get() = PhoneCallWaiting.constructor

    override fun hashCode(): Int {
        var result = needDebug.hashCode()
        result = 31 * result + video.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + accessHash.hashCode()
        result = 31 * result + date
        result = 31 * result + adminId.hashCode()
        result = 31 * result + participantId.hashCode()
        result = 31 * result + protocol.hashCode()
        // A null receiveDate hashes the same as 0, so those two collide, though equals still tells
        // them apart.
        result = 31 * result + (receiveDate ?: 0)
        return result
    }

    override fun toString(): String = "PhoneCallWaiting(needDebug=$needDebug, video=$video, id=$id, accessHash=$accessHash, date=$date, " +
        "adminId=$adminId, participantId=$participantId, protocol=$protocol, " +
        "receiveDate=$receiveDate)"

    companion object : TlMessageDecoder<PhoneCallWaiting> {
        override val constructor: Int get() = -987599081

        override fun unsafeDecodeBody(stream: AbstractSerializedData): PhoneCallWaiting {
            val flags = stream.readInt32(true)
            val needDebug = (flags and (1 shl 3)) != 0
            val video = (flags and (1 shl 6)) != 0
            // Unlike the other fields, receiveDate is read only when bit 0 is set; when the bit is
            // clear, the record ends after the protocol.
            val hasReceiveDate = (flags and (1 shl 0)) != 0
            // Arguments are evaluated in the order written, which is the stream order, so the
            // conditional receiveDate read must stay last.
            return PhoneCallWaiting(
                needDebug = needDebug,
                video = video,
                id = stream.readInt64(true), // id
                accessHash = stream.readInt64(true), // accessHash
                date = stream.readInt32(true), // date
                adminId = stream.readInt64(true), // adminId
                participantId = stream.readInt64(true), // participantId
                protocol = PhoneCallProtocol.unsafeDecodeFull(stream), // protocol
                receiveDate = if (hasReceiveDate) stream.readInt32(true) else null, // receiveDate
            )
        }
    }
}
