/*
 * Models the request for the timezones list. An instance writes its hash after the constructor id,
 * and the companion rebuilds an instance from a stream. decodeResponse parses the reply as
 * TimezonesList. Equality and hashCode depend on hash alone.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Returns timezones list.
 * 
 * @see TimezonesList
 */
class GetTimezonesList(
    public var hash: Int,
) : TlFunctionSingleton {

    /**
     * The size is 4 bytes of constructor id plus 4 bytes for the 32-bit hash.
     */
    override val encodedSize: Int = 8
    override fun encodeBody(stream: AbstractSerializedData): Unit {
        stream.writeInt32(hash)
    }

    override fun decodeResponse(stream: AbstractSerializedData): TimezonesList = TimezonesList.unsafeDecodeFull(stream)

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetTimezonesList) return false
        if (hash != other.hash) return false

        return true
    }

    override fun hashCode(): Int = hash.hashCode()

    override fun toString(): String = "GetTimezonesList(hash=$hash)"

    public companion object : TlMessageDecoder<GetTimezonesList> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetTimezonesList {
            val hash = stream.readInt32(true)
            return GetTimezonesList(hash)
        }

        /**
         * This must equal the instance's constructor value, so that a request encoded here decodes
         * back to this type.
         */
        override val constructor: Int = 1236468288
    }

    override val constructor: Int = 1236468288
}
