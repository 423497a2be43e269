/*
 * Models a request carrying one 32-bit pts value. encodeBody writes it, the companion reads it
 * back into a new instance, and the reply decodes as a Difference.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class GetDifference(
    public var pts: Int,
) : TlFunctionSingleton {
    public override val constructor: Int = 120807979

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(pts)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Difference =
        Difference.unsafeDecodeFull(stream)

    /**
     * 4 bytes for pts plus the 4 extra bytes gives 8.
     */
    override val encodedSize: Int = 8

    public companion object : TlMessageDecoder<GetDifference> {
        /**
         * Must equal the instance value above, or encoding and decoding stop matching.
         */
        public override val constructor: Int = 120807979

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetDifference {
            val pts = stream.readInt32(true)

            return GetDifference(pts)
        }
    }
}
