/*
 * Builds a contacts request with an optional time-to-live and a random id, writes and reads it on
 * the binary stream, and reads the reply as an Update. Bit 0 of a flags word marks whether
 * ttlSeconds is present, so encodedSize, encodeBody and unsafeDecodeBody must agree on that bit
 * and on the field order.
 */
package com.mimezo.net.schema.contacts

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Update
import com.mimezo.tgnet.AbstractSerializedData

public data class RefreshExportContactToken(
    public var ttlSeconds: Int? = null,
    public var randomId: Int = 0,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = RefreshExportContactToken.constructor

    // constructor id, flags, optional ttlSeconds, randomId
    override val encodedSize: Int
        get() = 4 + 4 + (if(ttlSeconds != null) 4 else 0) +
                4

    override fun encodeBody(stream: AbstractSerializedData) {
        var flags: Int = 0
        // Bit 0 is set only when ttlSeconds is non-null, which keeps the size in step with what is
        // written: with a ttl of 60 the size is 16 bytes, and with null it is 12.
        flags = flags or((if (ttlSeconds != null) (1 shl 0) else 0))
        stream.writeInt32(flags)
        if((flags and (1 shl 0)) != 0)
            stream.writeInt32(ttlSeconds!!)
        stream.writeInt32(randomId)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Update = Update.unsafeDecodeFull(stream)

    public companion object : TlMessageDecoder<RefreshExportContactToken> {
        override val constructor: Int = -1346919762

        override fun unsafeDecodeBody(stream: AbstractSerializedData): RefreshExportContactToken {
            val flags = stream.readInt32(true)
            var ttlSeconds1: Int? = null
            if((flags and (1 shl 0)) != 0)
                ttlSeconds1 = stream.readInt32(true)
            val randomId1 = stream.readInt32(true)
            return RefreshExportContactToken(ttlSeconds1, randomId1)
        }
    }
}
