/*
 * Represents a request with no parameters whose reply is decoded as ExportedContactToken. Because
 * it is a single object that is also its own decoder, decoding its body consumes nothing and
 * returns the same instance, and encodeBody writes nothing.
 */
package com.mimezo.net.schema.contacts

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.ExportedContactToken
import com.mimezo.tgnet.AbstractSerializedData

object ExportContactToken : TlFunctionSingleton,
    TlMessageDecoder<ExportContactToken> {
    /**
     * The reply decoder's result is cast to ExportedContactToken, so any other result type throws
     * ClassCastException.
     */
    override fun decodeResponse(stream: AbstractSerializedData): ExportedContactToken =
        ExportedContactToken.unsafeDecodeFull(stream) as ExportedContactToken

    override fun unsafeDecodeFull(data: AbstractSerializedData): ExportContactToken =
        super.unsafeDecodeFull(data) as ExportContactToken

    override fun decodeFull(
        constructor: UInt,
        data: AbstractSerializedData,
        skipConstructor: Boolean
    ): ExportContactToken = super.decodeFull(constructor, data, skipConstructor) as ExportContactToken

    override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData):
        ExportContactToken = super.unsafeDecodeFull(constructor, stream) as ExportContactToken

    override fun unsafeDecodeBody(stream: AbstractSerializedData): ExportContactToken = ExportContactToken

    override fun toString(): String = "ExportContactToken"

    override fun encodeBody(stream: AbstractSerializedData) {}

    override val constructor: Int
        get() = -127582169

    /**
     * Four bytes are counted though the body is empty, matching ContactsNotModified.
     */
    override val encodedSize: Int = 4
}
