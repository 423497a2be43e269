/*
 * Defines a request with no fields, so one shared object serves as both the request and its own
 * decoder. Its reply is read as a State.
 */
package com.mimezo.net.schema.updates

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object GetState : TlFunctionSingleton, TlMessageDecoder<GetState> {

    override val constructor: Int = -304838614

    /**
     * The body is empty, so the four bytes are the constructor id alone.
     */
    override val encodedSize: Int = 4
    override fun encodeBody(stream: AbstractSerializedData) {

    }

    /**
     * Reads nothing and returns the shared instance.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetState = GetState

    override fun decodeResponse(stream: AbstractSerializedData): State =
        State.unsafeDecodeFull(stream)

    override fun toString(): String = "GetState"

}
