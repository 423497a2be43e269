/*
 * Asks for password recovery with an empty body, so one shared object serves as the request and
 * its own decoder, and reads its reply as PasswordRecovery.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object RequestPasswordRecovery : TlFunctionSingleton, TlMessageDecoder<RequestPasswordRecovery> {
    override val encodedSize: Int = 4

    override val constructor: Int get() = -661144474


    override fun encodeBody(stream: AbstractSerializedData) {}

    override fun decodeResponse(stream: AbstractSerializedData): PasswordRecovery =
        PasswordRecovery.unsafeDecodeFull(stream)

    /**
     * There is nothing to read, so the singleton itself is returned.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): RequestPasswordRecovery = this

    override fun toString(): String = "RequestPasswordRecovery"
}
