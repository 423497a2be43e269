/*
 * A request with no fields whose reply is parsed as CdnConfig. Being an object, it serves as both
 * the request and its own decoder.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.CdnConfig
import com.mimezo.tgnet.AbstractSerializedData

// help.getCdnConfig#52029342 = CdnConfig;
object GetCdnConfig : TlFunctionSingleton, TlMessageDecoder<GetCdnConfig> {
    override val constructor: Int
        get() = 1375900482
    /**
     * Counts only the 4-byte constructor id, because the body is empty.
     */
    override val encodedSize: Int
        get() = 0 + 4
    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun decodeResponse(stream: AbstractSerializedData): CdnConfig {
        return CdnConfig.unsafeDecodeFull(stream)
    }

    /**
     * Reads nothing, since the request has no fields.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetCdnConfig {
        return GetCdnConfig
    }

    override fun toString() = "GetCdnConfig"
}
