/*
 * Encodes a paged request for the join requests of a group call: the call reference, then offset
 * and limit as 32-bit ints, with the reply decoded as GroupCallJoinRequests. Decoding reads the
 * same three fields in the same order, so offset and limit must not be swapped on either side.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputGroupCall
import com.mimezo.tgnet.AbstractSerializedData

class GetGroupCallJoinRequests(
    var call: InputGroupCall,
    var offset: Int,
    var limit: Int
) : TlFunctionSingleton {
    companion object : TlMessageDecoder<GetGroupCallJoinRequests> {
        /**
         * The literal exceeds Int.MAX_VALUE, so toInt narrows the Long and yields a negative Int
         * with identical bits.
         */
        override val constructor: Int get() = 0xd3bbbf4f.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetGroupCallJoinRequests =
            GetGroupCallJoinRequests(
                InputGroupCall.unsafeDecodeFull(stream),
                stream.readInt32(true),
                stream.readInt32(true),
            )
    }

    override val constructor: Int
        get() = Companion.constructor

    /**
     * For example, if the call encodes to 12 bytes, the total is 4 + 12 + 4 + 4 = 24.
     */
    override val encodedSize: Int get() =
        4 + with(Tl) { call.encodedSize() } + 4 + 4

    override fun encodeBody(stream: AbstractSerializedData) {
        call.encodeFull(stream)
        stream.writeInt32(offset)
        stream.writeInt32(limit)
    }

    override fun decodeResponse(stream: AbstractSerializedData): GroupCallJoinRequests =
        GroupCallJoinRequests.unsafeDecodeFull(stream)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetGroupCallJoinRequests) return false

        if (call != other.call) return false
        if (offset != other.offset) return false
        if (limit != other.limit) return false

        return true
    }

    override fun hashCode(): Int {
        var result = call.hashCode()
        result = 31 * result + offset
        result = 31 * result + limit
        return result
    }

    override fun toString(): String = "GetGroupCallJoinRequests(call=$call, offset=$offset, limit=$limit)"
}
