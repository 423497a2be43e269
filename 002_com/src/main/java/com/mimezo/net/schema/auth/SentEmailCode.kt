/*
 * Carries an email code result as a 64-bit txHash followed by two 32-bit integers, length and
 * timeout. encodeBody writes them in that order, and the companion decoder reads them in the same
 * order to rebuild the object.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

@ExperimentalUnsignedTypes
data class SentEmailCode(
    val txHash: Long,
    val length: Int,
    val timeout: Int
): TlType, TlMessage {
    override val constructor: Int
        get() = 197512239

    override val encodedSize: Int get() {
        var size = 0
        // The size is 4 + 8 + 4 + 4 = 20 bytes: the constructor slot, then txHash, length and
        // timeout.
        size += 4
		size += 8
		size += 4
		size += 4
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeInt64(txHash)
		stream.writeInt32(length)
		stream.writeInt32(timeout)
    }

    companion object: TlMessageDecoder<SentEmailCode> {
        override val constructor: Int
            get() = 197512239

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SentEmailCode {
			val txHash = stream.readInt64(true)
			val length = stream.readInt32(true)
			val timeout = stream.readInt32(true)
            return SentEmailCode(txHash, length, timeout)
        }
    }
}
