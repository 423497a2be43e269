/*
 * Describes the request for the account's password configuration. It sends no body, so its size is
 * a fixed 4 bytes, and its reply is decoded as a Password. Decoding the request itself just
 * returns the singleton.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * TL: `account.getPassword#548a30f5`
 */
data object GetPassword : TlFunctionSingleton, TlMessageDecoder<GetPassword> {
    override val encodedSize: Int get() = ENCODED_SIZE

    // The request has no body
    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override fun decodeResponse(stream: AbstractSerializedData): Password =
        Password.unsafeDecodeFull(stream)

    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetPassword = GetPassword

    override val constructor: Int get() = 0x548a30f5

    private const val ENCODED_SIZE = 4
}
