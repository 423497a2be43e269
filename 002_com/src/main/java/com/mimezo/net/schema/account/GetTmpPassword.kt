/*
 * Builds the request for a temporary password: the nested InputCheckPasswordSRP followed by the
 * period as a 32-bit int, with the reply decoded as TmpPassword. Encoding and decoding must keep
 * this same field order.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputCheckPasswordSRP
import com.mimezo.tgnet.AbstractSerializedData

/**
 * TL: `account.getTmpPassword#449e0b51`
 */
data class GetTmpPassword(
    private val password: InputCheckPasswordSRP,
    private val period: Int,
) : TlFunctionSingleton {
    /**
     * Adds the nested value's own size to a fixed 8 bytes, 4 of which are the period's int.
     */
    override val encodedSize: Int get() = password.encodedSize + ENCODED_SIZE

    override fun encodeBody(stream: AbstractSerializedData) {
        password.encodeFull(stream)
        stream.writeInt32(period)
    }

    override fun decodeResponse(stream: AbstractSerializedData): TmpPassword =
        TmpPassword.unsafeDecodeFull(stream)

    override val constructor: Int get() = CONSTRUCTOR
    companion object : TlMessageDecoder<GetTmpPassword> {
        private const val CONSTRUCTOR = 1151208273
        private const val ENCODED_SIZE = 8

        /**
         * Reads the period after the nested value, in the same order encodeBody writes them.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetTmpPassword =
            GetTmpPassword(
                password = InputCheckPasswordSRP.unsafeDecodeFull(stream),
                period = stream.readInt32(true),
            )

        override val constructor: Int get() = CONSTRUCTOR
    }
}
