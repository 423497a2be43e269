/*
 * A request object with no parameters: only its 4-byte constructor id goes on the wire, and the
 * reply is parsed as PasswordSalts.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object GetPasswordSalts : TlFunctionSingleton, TlMessageDecoder<GetPasswordSalts> {

    override val constructor: Int get() {
        return 218531929
    }

    override val encodedSize: Int get() {
        return 4
    }

    override fun encodeBody(stream: AbstractSerializedData) { // Nothing
    }

    override fun decodeResponse(stream: AbstractSerializedData): PasswordSalts {
        return PasswordSalts.unsafeDecodeFull(stream)
    }

    /**
     * With no body to read, decoding yields the one shared instance, so every decoded request is
     * identical to GetPasswordSalts itself.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetPasswordSalts {
        return GetPasswordSalts
    }

    override fun toString(): String {
        return "GetPasswordSalts"
    }
}
