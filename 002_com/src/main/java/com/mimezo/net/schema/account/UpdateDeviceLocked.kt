/*
 * Models a remote call carrying one integer period. The companion rebuilds an instance from a
 * stream by reading that single 32-bit value, encodeBody writes it back, and the reply is read as
 * a Bool. Equality, hashing and text form depend on period alone.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

class UpdateDeviceLocked(
    var period: Int
) : TlFunctionSingleton {
    companion object : TlMessageDecoder<UpdateDeviceLocked> {
        /**
         * Reads only the body, and the period is its only field, so no other value follows it.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateDeviceLocked {
            val period = stream.readInt32(true)
            return UpdateDeviceLocked(
                period
            )
        }

        override val constructor: Int get() = 0x38df3532
    }

    // Constructor id plus the 32-bit period.
    override val encodedSize: Int
        get() = 8

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(period)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool {
        return Bool.unsafeDecodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateDeviceLocked) return false
        if (period != other.period) return false
        return true
    }

    override val constructor: Int
        get() = 0x38df3532

    override fun hashCode(): Int = period

    override fun toString(): String = "UpdateDeviceLocked(period=$period)"
}
