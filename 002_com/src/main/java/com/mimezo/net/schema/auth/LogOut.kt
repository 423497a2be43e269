/*
 * Represents the argument-less logout call as a singleton. It encodes to just its 4-byte
 * constructor, decoding it yields the same object, and decodeResponse reads the reply as a
 * LoggedOut.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * auth.logOut: no body; the reply is a LoggedOut.
 */
object LogOut : TlFunctionSingleton, TlMessageDecoder<LogOut> {
    override val constructor: Int = 1047706137

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    override fun unsafeDecodeBody(stream: AbstractSerializedData): LogOut = this

    override fun decodeResponse(stream: AbstractSerializedData): LoggedOut = LoggedOut.unsafeDecodeFull(stream)

    override fun toString(): String = "LogOut"
}
