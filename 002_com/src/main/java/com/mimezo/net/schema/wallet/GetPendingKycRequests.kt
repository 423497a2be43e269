/*
 * Builds an offset and limit request whose reply decodes as PendingKycRequests. The companion
 * rebuilds an instance by reading the two ints back in the order they were written.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class GetPendingKycRequests(
    public var offset: Int,
    public var limit: Int,
) : TlFunctionSingleton {
    public override val constructor: Int = 947936174

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(offset)
        stream.writeInt32(limit)
    }

    override fun decodeResponse(stream: AbstractSerializedData): PendingKycRequests =
        PendingKycRequests.unsafeDecodeFull(stream)

    /**
     * 4 bytes for offset, 4 for limit and 4 extra bytes add up to 12.
     */
    override val encodedSize: Int = 12

    public companion object : TlMessageDecoder<GetPendingKycRequests> {
        public override val constructor: Int = 947936174

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetPendingKycRequests {
            // offset must be read before limit to mirror encodeBody.
            val offset = stream.readInt32(true)
            val limit = stream.readInt32(true)

            return GetPendingKycRequests(offset, limit)
        }
    }
}
