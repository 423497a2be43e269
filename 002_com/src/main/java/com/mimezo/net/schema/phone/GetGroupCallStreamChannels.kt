/*
 * Sends a request that names one group call and decodes the reply as GroupCallStreamChannels. The
 * body is only the call, written with encodeFull and read with InputGroupCall.unsafeDecodeFull, so
 * encodedSize is four bytes more than the call's own size.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputGroupCall
import com.mimezo.tgnet.AbstractSerializedData

class GetGroupCallStreamChannels(
    var call: InputGroupCall
) : TlFunctionSingleton {
    companion object : TlMessageDecoder<GetGroupCallStreamChannels> {
        override val constructor: Int get() = 0x1ab21940

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetGroupCallStreamChannels =
            GetGroupCallStreamChannels(
                InputGroupCall.unsafeDecodeFull(stream),
            )
    }

    override val constructor: Int
        get() = Companion.constructor

    override val encodedSize: Int get() =
        4 + with(Tl) { call.encodedSize() }

    override fun encodeBody(stream: AbstractSerializedData) {
        call.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): GroupCallStreamChannels =
        GroupCallStreamChannels.unsafeDecodeFull(stream)

    /**
     * Equality and hashCode rest only on call. Because call is a var, reassigning it changes the
     * hash of an instance already stored in a hash-based collection.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetGroupCallStreamChannels) return false

        if (call != other.call) return false

        return true
    }

    override fun hashCode(): Int {
        return call.hashCode()
    }

    override fun toString(): String = "GetGroupCallStreamChannels(call=$call)"
}
