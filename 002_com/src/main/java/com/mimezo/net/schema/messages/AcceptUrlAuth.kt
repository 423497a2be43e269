/*
 * Builds, sizes and parses a request whose reply is decoded as a UrlAuthResult. It carries an
 * optional write permission, an optional peer/message/button triple and an optional url. A flags
 * int written first records which optional parts follow. encodeBody, encodedSize and the
 * companion's unsafeDecodeBody each test the same conditions, so the written bits, the counted
 * bytes and the parsed fields line up. peer, msgId and buttonId share one bit, while writeAllowed
 * adds no bytes beyond its bit.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.UrlAuthResult
import com.mimezo.tgnet.AbstractSerializedData

/**
 * ```tl
 * messages.acceptUrlAuth#b12c7125
 *   flags:#
 *   write_allowed:flags.0?true
 *   peer:flags.1?InputPeer
 *   msg_id:flags.1?int
 *   button_id:flags.1?int
 *   url:flags.2?string = UrlAuthResult
 * ```
 */
data class AcceptUrlAuth(
    var writeAllowed: Boolean,
    var peer: InputPeer?,
    var msgId: Int?,
    var buttonId: Int?,
    var url: String?,
) : TlFunctionSingleton {
    /**
     * Sets writeAllowed to false and every optional field to null, which encodes as a flags value
     * of 0 and nothing else.
     */
    constructor() : this(false, null, null, null, null)

    override val constructor: Int get() = CONSTRUCTOR_ID

    override val encodedSize: Int
        get() {
            var sizeOfFlags = 0

            // flags
            sizeOfFlags += 4

            // The three fields are counted only when all are set, as in encodeBody: the peer's own
            // size plus two 4-byte ints.
            if (peer != null && msgId != null && buttonId != null) {
                sizeOfFlags += peer!!.encodedSize
                sizeOfFlags += 4
                sizeOfFlags += 4
            }

            if (url != null) {
                // Length prefix is 1 byte below 254 bytes, otherwise 4; the total is padded to 4 bytes
                var urlSize = TlString.encodedSize(url!!)
                // Example: if TlString.encodedSize returns 10, this line makes it 11, the
                // remainder is 3, and the size is padded to 12.
                urlSize += if (urlSize < 254) 1 else 4
                val remainder = urlSize and 3
                if (remainder != 0) {
                    urlSize += 4 - remainder
                }
                sizeOfFlags += urlSize
            }

            // The extra 4 lies outside the body: with only writeAllowed set, the body is the
            // 4-byte flags int and this returns 8.
            return 4 + sizeOfFlags
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        // Compute Flags into bitset
        val peerMask = if (peer != null && msgId != null && buttonId != null) 2 else 0
        val writeAllowedMask = if (writeAllowed) 1 else 0
        val urlMask = if (url != null) 4 else 0
        val flags0 = peerMask or writeAllowedMask or urlMask

        stream.writeInt32(flags0)

        // The three writes repeat one condition, so peer, msgId and buttonId are written in this
        // order or not at all, which is the order the decoder reads them.
        if (peer != null && msgId != null && buttonId != null) {
            peer!!.encodeFull(stream)
        }

        if (peer != null && msgId != null && buttonId != null) {
            stream.writeInt32(msgId!!)
        }

        if (peer != null && msgId != null && buttonId != null) {
            stream.writeInt32(buttonId!!)
        }

        if (url != null) {
            stream.writeString(url!!)
        }
    }

    override fun decodeResponse(stream: AbstractSerializedData): UrlAuthResult {
        return UrlAuthResult.unsafeDecodeFull(stream) as UrlAuthResult
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AcceptUrlAuth) return false
        if (writeAllowed != other.writeAllowed) return false
        if (peer != other.peer) return false
        if (msgId != other.msgId) return false
        if (buttonId != other.buttonId) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        var result = writeAllowed.hashCode()
        result = 31 * result + (peer?.hashCode() ?: 0)
        result = 31 * result + (msgId?.hashCode() ?: 0)
        result = 31 * result + (buttonId?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    companion object : TlMessageDecoder<AcceptUrlAuth> {
        const val CONSTRUCTOR_ID: Int = -1322487515

        override val constructor: Int get() = CONSTRUCTOR_ID

        override fun unsafeDecodeBody(stream: AbstractSerializedData): AcceptUrlAuth {
            // Deserialize fields
            val flags0 = stream.readInt32(true)

            val peerMask = (flags0 and 2) != 0
            val writeAllowedMask = (flags0 and 1) != 0
            val urlMask = (flags0 and 4) != 0

            val writeAllowed = writeAllowedMask
            val peer = if (peerMask) InputPeer.unsafeDecodeFull(stream) as InputPeer else null
            val msgId = if (peerMask) stream.readInt32(true) else null
            val buttonId = if (peerMask) stream.readInt32(true) else null
            val url = if (urlMask) stream.readString(true) else null

            return AcceptUrlAuth(
                writeAllowed = writeAllowed,
                peer = peer,
                msgId = msgId,
                buttonId = buttonId,
                url = url
            )
        }
    }
}
