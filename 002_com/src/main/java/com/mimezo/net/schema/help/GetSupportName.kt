/*
 * Describes a request with no parameters whose reply is decoded as SupportName. It carries no
 * fields, so one shared object both encodes the request and stands for any decoded copy of it.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Returns the name of the support user
 * 
 * @see SupportName
 */
object GetSupportName : TlFunctionSingleton, TlMessageDecoder<GetSupportName> {

    override val encodedSize: Int = 4
    override fun toString(): String = "GetSupportName"

    override fun decodeResponse(stream: AbstractSerializedData): SupportName = SupportName.unsafeDecodeFull(stream)

    override fun encodeBody(stream: AbstractSerializedData): Unit {
    }

    /**
     * There are no fields to read, so decoding always returns the shared instance.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetSupportName = this

    override val constructor: Int = -748624084
}
