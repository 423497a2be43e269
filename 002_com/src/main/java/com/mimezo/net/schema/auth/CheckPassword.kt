/*
 * Sends an SRP password check: the body is only the nested InputCheckPasswordSRP, and the reply is
 * parsed as an Authorization. The companion rebuilds the request by decoding that same nested
 * value.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputCheckPasswordSRP
import com.mimezo.tgnet.AbstractSerializedData

data class CheckPassword(
    val password: InputCheckPasswordSRP,
) : TlFunctionSingleton {
    override val constructor: Int get() = CONSTRUCTOR_ID

    /**
     * Four bytes on top of the nested value's size, as with RequestPasswordRecovery, whose empty
     * body totals 4.
     */
    override val encodedSize: Int get() = 4 + password.encodedSize

    override fun encodeBody(stream: AbstractSerializedData) {
        password.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Authorization =
        Authorization.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<CheckPassword> {
        const val CONSTRUCTOR_ID: Int = -779399914

        override val constructor: Int get() = CONSTRUCTOR_ID

        override fun unsafeDecodeBody(stream: AbstractSerializedData): CheckPassword =
            CheckPassword(
                password = InputCheckPasswordSRP.unsafeDecodeFull(stream),
            )
    }
}
