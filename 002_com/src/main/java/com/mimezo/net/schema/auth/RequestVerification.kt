/*
 * Represents a request with no parameters whose reply is decoded as a Verification. Since there
 * are no fields, one shared object stands for every instance. The body writes nothing, encodedSize
 * is just the 4-byte constructor id, and decoding the body returns the same object without reading
 * the stream.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object RequestVerification : TlFunctionSingleton,
    TlMessageDecoder<RequestVerification> {
    override public val constructor: Int = 672597632

    override public fun encodeBody(stream: AbstractSerializedData) {
    }

    override public fun decodeResponse(stream: AbstractSerializedData): Verification {
        return Verification.unsafeDecodeFull(stream)
    }

    override public fun unsafeDecodeBody(stream: AbstractSerializedData): RequestVerification {
        return RequestVerification
    }

    override public fun toString(): String {
        return "RequestVerification"
    }

    override public val encodedSize: Int = 4
}
