/*
 * Describes a request with no parameters whose reply is decoded as TermsOfServiceUpdate. It holds
 * no fields, so a single shared object serves for encoding, for decoding and as the only instance.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Used by client applications to fetch terms of service updates
 * 
 * @see TermsOfServiceUpdate
 */
object GetTermsOfServiceUpdate : TlFunctionSingleton, TlMessageDecoder<GetTermsOfServiceUpdate> {

    /**
     * The size is only the 4-byte constructor id, because encodeBody writes nothing.
     */
    override val encodedSize: Int = 4
    override fun toString(): String = "GetTermsOfServiceUpdate"

    override fun decodeResponse(stream: AbstractSerializedData): TermsOfServiceUpdate = TermsOfServiceUpdate.unsafeDecodeFull(stream)

    override fun encodeBody(stream: AbstractSerializedData): Unit {
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetTermsOfServiceUpdate = this

    override val constructor: Int = 749019089
}
