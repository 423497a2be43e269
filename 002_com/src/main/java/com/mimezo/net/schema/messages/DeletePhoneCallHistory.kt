/*
 * Encodes and decodes a request whose only field is the revoke flag, stored as bit 1 of a single
 * flags int, and parses its reply as AffectedFoundMessages.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class DeletePhoneCallHistory(
    public var revoke: Boolean,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = 0xf9cbe409.toInt()

    override val encodedSize: Int
        get() = 8

    override fun encodeBody(stream: AbstractSerializedData) {
        val flags = (if (this.revoke) 1 else 0)
        stream.writeInt32(flags)
    }

    public companion object : TlMessageDecoder<DeletePhoneCallHistory> {
        override val constructor: Int
            get() = 0xf9cbe409.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): DeletePhoneCallHistory {
            // Only bit 1 is examined, so any other set bits are dropped.
            val flags = stream.readInt32(true)
            val revoke = (flags and 1) != 0
            return DeletePhoneCallHistory(revoke = revoke)
        }
    }

    override fun decodeResponse(stream: AbstractSerializedData): AffectedFoundMessages =
			AffectedFoundMessages.unsafeDecodeFull(stream)
}
