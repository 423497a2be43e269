/*
 * Represents an accepted call record with two boolean flags, five fixed-size numbers, a byte array
 * and a nested PhoneCallProtocol. encodeBody packs the booleans into one flags word, then writes
 * the numbers, the array and the protocol in a fixed order. The companion's unsafeDecodeBody reads
 * them back in that same order. Because gB is an array, toString, hashCode and equals use its
 * contents rather than its identity.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

import java.util.Objects

class PhoneCallAccepted(
    var needDebug: Boolean,
    var video: Boolean,
    override var id: Long,
    var accessHash: Long,
    var date: Int,
    var adminId: Long,
    var participantId: Long,
    var gB: ByteArray,
    var protocol: PhoneCallProtocol
) : PhoneCall {
    /**
     * Counts the constructor and flags words, the four longs and the int, then gB with a length
     * prefix of 1 byte below 254 or 4 bytes otherwise, padded to a multiple of 4. A 256-byte array
     * gives 260, which is already aligned, while a 10-byte array gives 11 and then 12.
     */
    override val encodedSize: Int get() = 0
        .plus(4)
        .plus(4)
        .plus(8)
        .plus(8)
        .plus(4)
        .plus(8)
        .plus(8)
        .plus(if (gB == null) 0 else gB!!.size.let { it + (if (it < 254) 1 else 4) }.let { it + (if ((it and 3) != 0) 4 - (it and 3) else 0) })
        .plus(protocol.encodedSize)

    override fun encodeBody(stream: AbstractSerializedData) {
        // needDebug sets bit 3 and video sets bit 6, so both true gives 8 or 64, which is 72. All
        // other bits stay zero.
        val flags1 = 0
            .or(if (needDebug) 1 shl 3 else 0)
            .or(if (video) 1 shl 6 else 0)
        stream.writeInt32(flags1)
        stream.writeInt64(id)
        stream.writeInt64(accessHash)
        stream.writeInt32(date)
        stream.writeInt64(adminId)
        stream.writeInt64(participantId)
        stream.writeByteArray(gB)
        protocol.encodeFull(stream)
    }

    override val constructor: Int get() = Companion.constructor
    override fun toString(): String {
        return "PhoneCallAccepted(needDebug=$needDebug, video=$video, id=$id, accessHash=$accessHash, date=$date, adminId=$adminId, participantId=$participantId, gB=${gB.contentToString()}, protocol=$protocol)"
    }

    override fun hashCode(): Int {
        return Objects.hash(needDebug, video, id, accessHash, date, adminId, participantId, gB.contentHashCode(), protocol)
    }

    override fun equals(other: Any?): Boolean {
        return if (other !is PhoneCallAccepted) {
            false
        } else {
            needDebug == other.needDebug &&
                    video == other.video &&
                    id == other.id &&
                    accessHash == other.accessHash &&
                    date == other.date &&
                    adminId == other.adminId &&
                    participantId == other.participantId &&
                    gB.contentEquals(other.gB) &&
                    protocol == other.protocol
        }
    }

    companion object : TlMessageDecoder<PhoneCallAccepted> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): PhoneCallAccepted {
            // Only bits 3 and 6 are read, so any other bits in the flags word are dropped and do
            // not come back when the object is encoded again.
            val flags = stream.readInt32(true)
            val needDebug = (flags and (1 shl 3)) != 0
            val video = (flags and (1 shl 6)) != 0
            val id = stream.readInt64(true)
            val accessHash = stream.readInt64(true)
            val date = stream.readInt32(true)
            val adminId = stream.readInt64(true)
            val participantId = stream.readInt64(true)
            val gB = stream.readByteArray(true)
            val protocol = PhoneCallProtocol.unsafeDecodeFull(stream)
            return PhoneCallAccepted(
                needDebug = needDebug,
                video = video,
                id = id,
                accessHash = accessHash,
                date = date,
                adminId = adminId,
                participantId = participantId,
                gB = gB!!,
                protocol = protocol
            )
        }

        override val constructor: Int get() = 912311057
    }
}
