/*
 * A ResetPasswordResult variant carrying one 32-bit untilDate. The companion reads it back with
 * readInt32 where encodeBody writes it, and the dispatcher calls that companion for id -370148227.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class ResetPasswordRequestedWait(
    public var untilDate: Int,
) : ResetPasswordResult {
    override val constructor: Int get() = -370148227

    /**
     * 8 = 4-byte constructor id + 4-byte untilDate.
     */
    override val encodedSize: Int get() = 8

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(untilDate)
    }

    public companion object : TlMessageDecoder<ResetPasswordRequestedWait> {
        override val constructor: Int get() = -370148227

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ResetPasswordRequestedWait {
            val untilDate = stream.readInt32(true)
            return ResetPasswordRequestedWait(
                untilDate = untilDate
            )
        }
    }
}
