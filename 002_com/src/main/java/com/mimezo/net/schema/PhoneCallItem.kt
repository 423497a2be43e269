/*
 * Models a full phone call record and serializes it field by field. encodeBody writes a flags word
 * for the three booleans, the fixed numeric fields, the length-prefixed gAOrB bytes, the protocol,
 * a boxed vector of connections and finally startDate. unsafeDecodeBody reads them in exactly that
 * order, so any change to one side must be mirrored in the other and in encodedSize.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

import java.util.ArrayList
import java.util.Objects

class PhoneCallItem(
    val p2pAllowed : Boolean,
    val needDebug : Boolean,
    @JvmField val video : Boolean,
    override val id : Long,
    val accessHash : Long,
    @JvmField val date : Int,
    val adminId : Long,
    val participantId : Long,
    val gAOrB : ByteArray,
    val keyFingerprint : Long,
    val protocol : PhoneCallProtocol,
    val connections : ArrayList<TlMessage>,
    @JvmField val startDate : Int
    ) : PhoneCall {

    override fun encodeBody(stream: AbstractSerializedData) {
        // Only the booleans are flagged here: 32 for p2pAllowed, 8 for needDebug and 64 for video.
        // No field is optional, so needDebug plus video gives 72.
        stream.writeInt32(
            (if (this.p2pAllowed) 32 else 0) or
            (if (this.needDebug) 8 else 0) or
            (if (this.video) 64 else 0)
        )
        stream.writeInt64(this.id)
        stream.writeInt64(this.accessHash)
        stream.writeInt32(this.date)
        stream.writeInt64(this.adminId)
        stream.writeInt64(this.participantId)
        stream.writeByteArray(this.gAOrB)
        stream.writeInt64(this.keyFingerprint)
        this.protocol.encodeFull(stream)
        // boxed vector: constructor, element count, elements
        stream.writeInt32(481674261)
        stream.writeInt32(this.connections.size)
        for (connection in this.connections) {
            connection.encodeFull(stream)
        }
        stream.writeInt32(this.startDate)
    }

    /**
     * Sums the constructor and flags (4 bytes each), five 64-bit fields, date and startDate, the
     * 8-byte vector header plus each connection, the protocol, and the byte array. An array under
     * 254 bytes takes a 1-byte prefix and a longer one takes 4, then the total is rounded up to a
     * multiple of 4. So 10 bytes becomes 11 and then 12, and 300 bytes becomes 304.
     */
    override val encodedSize: Int get() =
        0 +
        // byte array with its length prefix and padding
        (this.gAOrB.size.let { if (it < 254) it + 1 else it + 4 }.let { length ->
            length + (if ((length and 3) == 0) 0 else 4 - (length and 3))
        }) +
        this.protocol.encodedSize +
        (8 + this.connections.sumOf { it.encodedSize }) +
        4 +
        4 +
        8 * 5 +
        4 * 2

    override val constructor = CONSTRUCTOR

    override fun equals(other: Any?) : Boolean {
        // gAOrB is compared by content, because an array's own equals compares references.
        if (other !is PhoneCallItem) return false

        return p2pAllowed == other.p2pAllowed &&
        needDebug == other.needDebug &&
        video == other.video &&
        id == other.id &&
        accessHash == other.accessHash &&
        date == other.date &&
        adminId == other.adminId &&
        participantId == other.participantId &&
        gAOrB contentEquals other.gAOrB &&
        keyFingerprint == other.keyFingerprint &&
        protocol == other.protocol &&
        connections == other.connections &&
        startDate == other.startDate
    }

    /**
     * The content hash of gAOrB makes equal arrays give equal hashes, which matches equals.
     */
    override fun hashCode() =
        Objects.hash(
            p2pAllowed,
            needDebug,
            video,
            id,
            accessHash,
            date,
            adminId,
            participantId,
            gAOrB.contentHashCode(),
            keyFingerprint,
            protocol,
            connections,
            startDate
        )

    override fun toString() =
        "PhoneCallItem(" +
            "p2pAllowed=" + this.p2pAllowed +
            ", needDebug=" + this.needDebug +
            ", video=" + this.video +
            ", id=" + this.id +
            ", accessHash=" + this.accessHash +
            ", date=" + this.date +
            ", adminId=" + this.adminId +
            ", participantId=" + this.participantId +
            ", gAOrB=" + this.gAOrB.contentToString() +
            ", keyFingerprint=" + this.keyFingerprint +
            ", protocol=" + this.protocol +
            ", connections=" + this.connections +
            ", startDate=" + this.startDate +
        ")"

    companion object Companion : TlMessageDecoder<PhoneCallItem> {
        private const val CONSTRUCTOR = -1770029977

        override val constructor = CONSTRUCTOR

        /**
         * Fields are read strictly in encodeBody order. If readByteArray returns null, the !!
         * throws a NullPointerException.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): PhoneCallItem {
            val mask = stream.readInt32(true)
            return PhoneCallItem(
                (mask and 32) != 0,
                (mask and 8) != 0,
                (mask and 64) != 0,
                stream.readInt64(true),
                stream.readInt64(true),
                stream.readInt32(true),
                stream.readInt64(true),
                stream.readInt64(true),
                stream.readByteArray(true) !!,
                stream.readInt64(true),
                PhoneCallProtocol.unsafeDecodeFull(stream),
                run {
                    // boxed vector: constructor, element count, elements
                    val vectorConstructor = stream.readInt32(true)
                    // Any other vector constructor stops decoding with UnknownConstructor.
                    if (vectorConstructor != 481674261) {
                        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
                    }
                    val count = stream.readInt32(true)
                    // A negative count fails with IllegalArgumentException, and a count of zero
                    // gives an empty list.
                    require(count >= 0) { "negative vector length: $count" }
                    val list = ArrayList<TlMessage>()
                    for (i in 0 until count) {
                        // Every element is decoded as a PhoneConnection, although the list is
                        // typed as TlMessage.
                        list.add(PhoneConnection.unsafeDecodeFull(stream))
                    }
                    list
                },
                stream.readInt32(true)
            )
        }
    }
}
