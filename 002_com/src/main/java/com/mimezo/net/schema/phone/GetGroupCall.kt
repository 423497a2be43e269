/*
 * Builds a request that carries a group call reference and an Int limit, and reads the reply as a
 * GroupCall. The companion decodes the fields in the same order encodeBody writes them: the full
 * call value first, then the limit.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputGroupCall
import com.mimezo.tgnet.AbstractSerializedData

class GetGroupCall(
    var call: InputGroupCall,
    var limit: Int
) : TlFunctionSingleton {
    companion object : TlMessageDecoder<GetGroupCall> {
        override val constructor: Int get() = 0x41845db

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetGroupCall =
            GetGroupCall(
                InputGroupCall.unsafeDecodeFull(stream),
                stream.readInt32(true)
            )
    }

    override val constructor: Int
        get() = Companion.constructor

    /**
     * Adds four bytes for the constructor, the call's own size, and four bytes for the 32-bit
     * limit. This must stay in step with encodeBody.
     */
    override val encodedSize: Int get() =
        4 + with(Tl) { call.encodedSize() } + 4

    override fun encodeBody(stream: AbstractSerializedData) {
        call.encodeFull(stream)
        stream.writeInt32(limit)
    }

    override fun decodeResponse(stream: AbstractSerializedData): GroupCall =
        GroupCall.unsafeDecodeFull(stream)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetGroupCall) return false

        if (call != other.call) return false
        if (limit != other.limit) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with the multiplier 31. For example, a call hash of 10 and a limit
        // of 5 give 315.
        var result = call.hashCode()
        result = 31 * result + limit
        return result
    }

    override fun toString(): String = "GetGroupCall(call=$call, limit=$limit)"
}
