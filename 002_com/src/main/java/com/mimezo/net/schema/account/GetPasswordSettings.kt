/*
 * Builds the request that asks for the password settings, proving the password with a nested
 * InputCheckPasswordSRP. Encoding writes only that nested value, and the size adds a fixed 4 bytes
 * to the nested value's size. decodeResponse reads the reply as PasswordSettings.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputCheckPasswordSRP
import com.mimezo.tgnet.AbstractSerializedData

/**
 * TL: `account.getPasswordSettings#9cd4eaf9`
 */
data class GetPasswordSettings(
    private val password: InputCheckPasswordSRP,
) : TlFunctionSingleton {
    override val encodedSize: Int get() = password.encodedSize + ENCODED_SIZE

    override fun encodeBody(stream: AbstractSerializedData) {
        password.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): PasswordSettings =
        PasswordSettings.unsafeDecodeFull(stream)

    override val constructor: Int get() = CONSTRUCTOR
    companion object : TlMessageDecoder<GetPasswordSettings> {
        private const val CONSTRUCTOR = -1663767815
        private const val ENCODED_SIZE = 4

        /**
         * Decoding reads back the nested password value, mirroring what encodeBody writes.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetPasswordSettings =
            GetPasswordSettings(
                password = InputCheckPasswordSRP.unsafeDecodeFull(stream),
            )

        override val constructor: Int get() = CONSTRUCTOR
    }
}
