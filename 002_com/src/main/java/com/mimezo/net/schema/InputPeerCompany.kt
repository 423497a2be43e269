/*
 * Holds a 32-bit company id and a 64-bit access hash as a peer variant, written and read in that
 * order after the constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class InputPeerCompany(
    val companyId: Int,
    val accessHash: Long,
) : InputPeer {
    override val constructor: Int
        get() = -933239309

    override fun encodeBody(stream: AbstractSerializedData) {
        // companyId is written as 32 bits, unlike the 64-bit ids of the other variants, so it must
        // be read back with readInt32.
        stream.writeInt32(companyId)
        stream.writeInt64(accessHash)

    }

    override val encodedSize: Int
        get() {
            // The 4-byte id plus 4 + 8 for the fields gives 16 bytes.
            var result = 4
            result += 4
            result += 8
            return result
        }

    companion object : TlMessageDecoder<InputPeerCompany> {
        override val constructor: Int
            get() = -933239309

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPeerCompany = InputPeerCompany(
            companyId = stream.readInt32(true),
            accessHash = stream.readInt64(true),
        )
    }
}
