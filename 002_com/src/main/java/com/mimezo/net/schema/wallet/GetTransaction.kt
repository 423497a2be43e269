/*
 * Models a request keyed by a transferId string and answered with a Transaction. Its encoded size
 * is recomputed on each access because the string length varies.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public data class GetTransaction(
    public var transferId: String,
) : TlFunctionSingleton {
    public override val constructor: Int = -1507065494

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(transferId)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Transaction =
        Transaction.unsafeDecodeFull(stream)

    override val encodedSize: Int
        get() {
            // string bytes plus length prefix (1 byte below 254, 4 otherwise) plus padding
            var size = TlString.encodedSize(transferId)
            // For example, a result of 10 becomes 11 with the prefix. The remainder of 3 adds 1
            // padding byte, and with the 4 extra bytes the total is 16.
            size += if (size < 254) 1 else 4
            val remainder = size and 3
            val padding = if (remainder != 0) 4 - remainder else 0
            return 4 + size + padding
        }

    public companion object : TlMessageDecoder<GetTransaction> {
        public override val constructor: Int = -1507065494

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetTransaction {
            // The !! operator throws a NullPointerException if readString returns null.
            val transferId = stream.readString(true)!!

            return GetTransaction(transferId)
        }
    }
}
