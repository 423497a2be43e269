/*
 * A ResetPasswordResult variant holding one 32-bit retryDate. encodeBody and the companion's
 * unsafeDecodeBody write and read only that field, leaving the constructor id to the caller.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class ResetPasswordFailedWait(
    public var retryDate: Int,
) : ResetPasswordResult {
    override val constructor: Int get() = -478701471

    /**
     * The 4-byte constructor id plus the 4-byte retryDate.
     */
    override val encodedSize: Int get() = 8

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(retryDate)
    }

    public companion object : TlMessageDecoder<ResetPasswordFailedWait> {
        override val constructor: Int get() = -478701471

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ResetPasswordFailedWait {
            val retryDate = stream.readInt32(true)
            return ResetPasswordFailedWait(
                retryDate = retryDate
            )
        }
    }
}
