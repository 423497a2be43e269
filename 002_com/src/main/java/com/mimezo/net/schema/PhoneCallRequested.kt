/*
 * Holds a requested call: two flag booleans, identifiers, a date, the gAHash bytes and an embedded
 * PhoneCallProtocol. encodedSize, encodeBody and the companion decoder all follow one field order.
 * The nested protocol is written with encodeFull and read with unsafeDecodeFull, and its
 * encodedSize is added to this record's own. Equality and hashing use the array's contents rather
 * than its identity.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

class PhoneCallRequested(
    val needDebug: Boolean,
    val video: Boolean,
    override val id: Long,
    val accessHash: Long,
    val date: Int,
    val adminId: Long,
    val participantId: Long,
    val gAHash: ByteArray,
    val protocol: PhoneCallProtocol,
) : PhoneCall {
    override val encodedSize: Int get() {
        /*gAHash*/
        // byte array with its length prefix and padding
        var gAHashSize = gAHash.size
        // Same sizing rule as the protocol's strings. Example: a 32-byte gAHash gives 33, padding
        // 1 adds 3 to reach 36, so the total is 44 + 36 + protocol.encodedSize.
        gAHashSize += if (gAHashSize < 254) 1 else 4
        val padding = gAHashSize and 3
        gAHashSize += if (padding == 0) 0 else 4 - padding
        return 44 + gAHashSize +
            /*protocol*/
            protocol.encodedSize
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // needDebug sets bit 3 (8) and video sets bit 6 (64); both set writes 72, and no other
        // bits are set.
        stream.writeInt32(
            (if (needDebug) 8 else 0) or
                (if (video) 64 else 0)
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
        /*gAHash*/
        stream.writeByteArray(gAHash)
        /*protocol*/
        protocol.encodeFull(stream)
    }

    /**
     * A ByteArray's own equals compares references, so contentEquals is needed for two decoded
     * copies with the same bytes to count as equal.
     */
    override fun equals(other: Any?): Boolean = other is PhoneCallRequested &&
        needDebug == other.needDebug &&
        video == other.video &&
        id == other.id &&
        accessHash == other.accessHash &&
        date == other.date &&
        adminId == other.adminId &&
        participantId == other.participantId &&
        gAHash contentEquals other.gAHash &&
        protocol == other.protocol

    override val constructor: Int
        get() = PhoneCallRequested.constructor

    /**
     * contentHashCode keeps the hash consistent with the content-based equals.
     */
    override fun hashCode(): Int = Objects.hash(needDebug, video, id, accessHash, date, adminId, participantId, gAHash.contentHashCode(), protocol)

    override fun toString(): String = "PhoneCallRequested(needDebug=$needDebug, video=$video, id=$id, accessHash=$accessHash, date=$date, " +
        "adminId=$adminId, participantId=$participantId, gAHash=${gAHash.contentToString()}, " +
        "protocol=$protocol)"

    companion object : TlMessageDecoder<PhoneCallRequested> {
        override val constructor: Int get() = 347139340

        override fun unsafeDecodeBody(stream: AbstractSerializedData): PhoneCallRequested {
            val flags = stream.readInt32(true)
            val needDebug = (flags and (1 shl 3)) != 0
            val video = (flags and (1 shl 6)) != 0
            // Kotlin evaluates arguments in the order they are written at the call site, so this
            // order is the stream order; reordering these named arguments would misread the data.
            return PhoneCallRequested(
                needDebug = needDebug,
                video = video,
                id = stream.readInt64(true), // id
                accessHash = stream.readInt64(true), // accessHash
                date = stream.readInt32(true), // date
                adminId = stream.readInt64(true), // adminId
                participantId = stream.readInt64(true), // participantId
                gAHash = stream.readByteArray(true), // gAHash
                protocol = PhoneCallProtocol.unsafeDecodeFull(stream), // protocol
            )
        }
    }
}
