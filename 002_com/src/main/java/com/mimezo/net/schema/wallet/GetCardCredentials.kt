/*
 * Holds a request with no parameters as a singleton whose encoded form has no body. The reply goes
 * through CardCredentialsResponse's full decoder, which reads the constructor itself.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object GetCardCredentials : TlFunctionSingleton, TlMessageDecoder<GetCardCredentials> {
    public override val constructor: Int = 1413476865

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun decodeResponse(stream: AbstractSerializedData): CardCredentialsResponse =
        CardCredentialsResponse.unsafeDecodeFull(stream)

    override val encodedSize: Int = 4

    /**
     * There is nothing to read, so decoding always returns this same object.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetCardCredentials =
        GetCardCredentials

    override fun toString(): String = "GetCardCredentials"
}
