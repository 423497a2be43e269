/*
 * Describes a request with no arguments whose reply is decoded as ContentSettings. The object acts
 * as both request and decoder, and its encoding is the constructor alone.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Get sensitive content settings.
 */

public object GetContentSettings : TlMessageDecoder<GetContentSettings>,
    TlFunctionSingleton {
    override val constructor: Int = 0x8b9b4dae.toInt()

    /**
     * Four bytes, because no body follows the constructor.
     */
    override val encodedSize: Int = Int.SIZE_BYTES

    override fun encodeBody(stream: AbstractSerializedData) {}

    override fun unsafeDecodeBody(stream: AbstractSerializedData) = GetContentSettings

    override fun decodeResponse(stream: AbstractSerializedData) =
        ContentSettings.unsafeDecodeFull(stream)

    override fun toString(): String = "GetContentSettings"
}
