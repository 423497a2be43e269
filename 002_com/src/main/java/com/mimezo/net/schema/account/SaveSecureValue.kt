/*
 * Builds a request carrying an InputSecureValue and a secret id. It writes the value in full, with
 * its own constructor, and then the 64-bit id, and the companion reads them back in that same
 * order. The reply is a single SecureValue.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputSecureValue
import com.mimezo.net.schema.SecureValue
import com.mimezo.tgnet.AbstractSerializedData

/**
 * account.saveSecureValue
 */
data class SaveSecureValue(
    private var value: InputSecureValue,
    private var secureSecretId: Long,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = -1986010339

    override fun decodeResponse(stream: AbstractSerializedData) = SecureValue.unsafeDecodeFull(stream)

    /**
     * Adds eight bytes for secureSecretId and four for this request's constructor id to the
     * value's own size.
     */
    override val encodedSize: Int
        get() = value.encodedSize + 12

    override fun encodeBody(stream: AbstractSerializedData) {
        value.encodeFull(stream)
        stream.writeInt64(secureSecretId)
    }

    companion object : TlMessageDecoder<SaveSecureValue> {
        override val constructor: Int
            get() = -1986010339

        override fun unsafeDecodeBody(stream: AbstractSerializedData) = SaveSecureValue(
            value = InputSecureValue.unsafeDecodeFull(stream),
            secureSecretId = stream.readInt64(true)
        )
    }
}
