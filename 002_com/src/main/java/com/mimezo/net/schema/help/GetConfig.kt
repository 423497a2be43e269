/*
 * A request with no fields whose reply is parsed as Config. The single object acts as both the
 * request and its decoder.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Config
import com.mimezo.tgnet.AbstractSerializedData

// help.getConfig#c4f9186b = Config;
object GetConfig : TlFunctionSingleton, TlMessageDecoder<GetConfig> {
    override val constructor: Int
        get() = -990308245
    /**
     * Counts just the 4-byte constructor id, as encodeBody writes nothing.
     */
    override val encodedSize: Int
        get() = 0 + 4
    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun decodeResponse(stream: AbstractSerializedData): Config {
        return Config.unsafeDecodeFull(stream)
    }

    /**
     * Returns the shared instance without reading from the stream.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetConfig {
        return GetConfig
    }

    override fun toString() = "GetConfig"
}
