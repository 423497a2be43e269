/*
 * Holds a dcId and a publicKey string and moves them through an AbstractSerializedData stream.
 * encodeBody writes the int and then the string, and the companion's unsafeDecodeBody reads them
 * back in that same order, so the two must change together. encodedSize predicts the written byte
 * count without writing.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

class CdnPublicKey(
    var dcId: Int,
    var publicKey: String
) : TlType, TlMessage {

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(dcId)
        stream.writeString(publicKey)
    }

    override val encodedSize: Int get() {
        // 8 is the 4-byte dcId plus 4 more bytes, the same extra 4 that every size in these
        // classes adds beyond its fields' own bytes.
        return (
        8
            + stringEncodedSize(publicKey)
        )
    }

    /** Size of [value] on the wire: length prefix, bytes and padding. */
    private fun stringEncodedSize(value: String): Int {
        var size = TlString.encodedSize(value)
        // A short string takes a 1-byte length prefix and a longer one takes 4, then the total is
        // rounded up to a multiple of 4: 5 bytes gives 6 then 8, while 300 bytes gives 304 with no
        // padding.
        size += if (size < 254) 1 else 4
        val remainder = size and 3
        return size + if (remainder == 0) 0 else 4 - remainder
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CdnPublicKey) return false

        if (dcId != other.dcId) return false
        if (publicKey != other.publicKey) return false

        return true
    }

    override fun hashCode(): Int {
        return dcId * 31 + publicKey.hashCode()
    }

    override fun toString(): String {
        return "CdnPublicKey(dcId=$dcId, publicKey=$publicKey)"
    }

    override val constructor: Int get() = Companion.constructor

    companion object : TlMessageDecoder<CdnPublicKey> {

        override fun unsafeDecodeBody(stream: AbstractSerializedData): CdnPublicKey {
            val dcId = stream.readInt32(true)
            val publicKey = stream.readString(true)

            // readString's result is nullable, so the !! turns a null into a NullPointerException
            // rather than building an object with no key.
            return CdnPublicKey(
                dcId,
                publicKey!!
            )
        }

        override val constructor = -0x367d1546
    }
}
