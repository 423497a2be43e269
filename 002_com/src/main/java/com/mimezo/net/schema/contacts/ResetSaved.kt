/*
 * Builds a contacts request whose only argument, pending, travels as bit 0 of a flags word with no
 * further body, and reads the reply as a Bool.
 */
package com.mimezo.net.schema.contacts

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

public data class ResetSaved(
    public var pending: Boolean,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = ResetSaved.constructor

    // constructor id and flags
    override val encodedSize: Int
        get() = 8

    override fun encodeBody(stream: AbstractSerializedData) {
        var flags: Int = 0
        flags = flags or((if (pending) (1 shl 0) else 0))
        stream.writeInt32(flags)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.unsafeDecodeFull(stream)

    public companion object : TlMessageDecoder<ResetSaved> {
        override val constructor: Int = -965807350

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ResetSaved {
            val flags = stream.readInt32(true)
            // Only bit 0 is inspected, so any other bits set in the incoming flags are dropped and
            // decoding then encoding keeps just pending.
            val pending = (flags and (1 shl 0)) != 0
            return ResetSaved(pending)
        }
    }
}
