/*
 * A request with no parameters whose reply is read as DataJSON. As a singleton object, it is both
 * the request and its own decoder.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.DataJSON
import com.mimezo.tgnet.AbstractSerializedData

object GetCallConfig : TlFunctionSingleton, TlMessageDecoder<GetCallConfig> {
    override val constructor: Int get() = 0x55451fa9

    override val encodedSize: Int get() = 4

    override fun encodeBody(stream: AbstractSerializedData) { }

    override fun decodeResponse(stream: AbstractSerializedData): DataJSON =
        DataJSON.unsafeDecodeFull(stream)

    /**
     * The body is empty, so nothing is read and decoding returns the one shared instance.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetCallConfig = this

    override fun toString(): String = "GetCallConfig"

}
