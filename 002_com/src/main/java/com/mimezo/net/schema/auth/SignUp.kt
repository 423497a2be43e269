/*
 * Represents a sign-up call with one nested InputSignUpInfo argument. encodeBody writes that
 * argument in full, and the decoder reads it back through InputSignUpInfo.unsafeDecodeFull. The
 * server reply is parsed as an Authorization.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

@ExperimentalUnsignedTypes
data class SignUp(
    val info: InputSignUpInfo
): TlFunctionSingleton {
    override val constructor: Int
        get() = -1538901450

    override val encodedSize: Int get() {
        var size = 0
		// The argument's full encoded size is counted, plus 4 bytes for this call's constructor.
		size += this.info?.encodedSize ?: 0
        size += 4
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData) {
		this.info.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Authorization {
        return Authorization.unsafeDecodeFull(stream)
    }

    /**
     * Only delegates to the inherited implementation, so the raw path behaves as in
     * TlFunctionSingleton.
     */
    override fun decodeResponseRaw(data: AbstractSerializedData): TlMessage {
        return super.decodeResponseRaw(data)
    }

    companion object: TlMessageDecoder<SignUp> {
        override val constructor: Int
            get() = -1538901450

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SignUp {
			val info = InputSignUpInfo.unsafeDecodeFull(stream)
            return SignUp(info)
        }
    }
}
