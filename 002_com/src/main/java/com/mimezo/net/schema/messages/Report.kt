/*
 * Builds, sizes and reads back a report request that carries a peer, a vector of int ids, a reason
 * and a text message, and reads the server's Bool reply. encodedSize has to equal the number of
 * bytes encodeBody writes. The companion decoder reads the fields in the same order they are
 * written and rejects a vector whose constructor is not the expected one.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.net.schema.ReportReason
import com.mimezo.net.schema.ReportReasonNull
import com.mimezo.tgnet.AbstractSerializedData

/**
 * [Report] request.
 *
 * @property peer See [InputPeer].
 * @property reason See [ReportReason].
 */
internal data class Report(
    @JvmField var peer: InputPeer,
    @JvmField var id: ArrayList<Int>,
    @JvmField var reason: ReportReason,
    @JvmField var message: String
) : TlFunctionSingleton {

    override val constructor: Int get() = -1991005362

    override val encodedSize: Int
        get() {
            val peerSize = peer.encodedSize + 4
            // Vector constructor and count, then one int per id.
            val idSize = 8 + id.size * 4
            val reasonSize = reason.encodedSize
            // The length prefix is 1 byte for strings under 254 bytes and 4 bytes otherwise. For
            // example, a 5-byte message gives 5 + 1 = 6.
            var messageSize = TlString.encodedSize(message)
            messageSize += if (messageSize < 254) 1 else 4
            // The string is padded to a multiple of 4. For the 6 above, rem is 2 and padding is 2,
            // so the message takes 8 bytes.
            val rem = messageSize and 3
            val padding = if (rem != 0) 4 - rem else 0
            return peerSize + idSize + reasonSize + padding + messageSize
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        // Vector constructor.
        stream.writeInt32(481674261)
        stream.writeInt32(id.size)
        for (value in id) {
            stream.writeInt32(value)
        }
        reason.encodeFull(stream)
        // writeString must produce the same prefix and padding that encodedSize counts, or the
        // size and the bytes will differ.
        stream.writeString(message)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.unsafeDecodeFull(stream)

    /**
     * The no-argument constructor fills in placeholder values that can be replaced later, since
     * every field is a var.
     */
    constructor() : this(InputPeerNull, ArrayList(), ReportReasonNull, "")

    companion object : TlMessageDecoder<Report> {
        override val constructor: Int get() = -1991005362

        override fun unsafeDecodeBody(stream: AbstractSerializedData): Report {
            val peer = InputPeer.unsafeDecodeFull(stream)
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 481674261) {
                // A mismatched vector header aborts decoding, reporting the value read as
                // unsigned.
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
            }
            // The count is not checked. A negative count makes the ArrayList constructor throw
            // IllegalArgumentException.
            val count = stream.readInt32(true)
            val id = ArrayList<Int>(count)
            for (i in 0 until count) {
                id.add(stream.readInt32(true))
            }
            val reason = ReportReason.unsafeDecodeFull(stream)
            // The !! throws NullPointerException if readString returns null.
            val message = stream.readString(true)!!
            return Report(peer, id, reason, message)
        }
    }
}
