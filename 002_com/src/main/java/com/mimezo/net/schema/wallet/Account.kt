/*
 * Holds one int32 creation value as a TL type. encodeBody writes only createdAt and the decoder
 * reads it back, so the size stays fixed at 8 bytes with the constructor id included.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

data class Account ( val createdAt: Int ) : TlType, TlMessage {
    // constructor id and createdAt
    override val encodedSize: Int
        get() = 8
    override val constructor: Int
        get() = -875628248
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(createdAt)
    }
    companion object : TlMessageDecoder<Account> {
        override val constructor: Int =
            -875628248
        override fun unsafeDecodeBody(stream: AbstractSerializedData) =
            Account(
                createdAt = stream.readInt32(true)
            )
    }
}
