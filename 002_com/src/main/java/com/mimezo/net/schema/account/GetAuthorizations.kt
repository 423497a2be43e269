/*
 * Describes a request with no arguments whose reply is decoded as Authorizations. The single
 * object is both the request and its own decoder, so no body bytes are written or read.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Get the current account authorizations.
 */

public object GetAuthorizations : TlMessageDecoder<GetAuthorizations>,
    TlFunctionSingleton {
    /**
     * The literal is above Int.MAX_VALUE, so toInt keeps its 32 bits as a negative Int.
     */
    override val constructor: Int = 0xe320c158.toInt()

    override val encodedSize: Int = Int.SIZE_BYTES

    override fun encodeBody(stream: AbstractSerializedData) {}

    override fun unsafeDecodeBody(stream: AbstractSerializedData) = GetAuthorizations

    override fun decodeResponse(stream: AbstractSerializedData) =
        Authorizations.unsafeDecodeFull(stream)

    override fun toString(): String = "GetAuthorizations"
}
