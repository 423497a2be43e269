/*
 * Wraps a single boolean flag as a request whose body is just that flag in full form. The reply is
 * decoded as a Bool.
 */
package com.mimezo.net.schema.contacts

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

data class ToggleTopPeers(
    val enabled: Bool,
) : TlFunctionSingleton {
    override val constructor: Int get() = -2062238246

    // 4 bytes for the constructor id of the boolean
    override val encodedSize: Int get() = enabled.encodedSize + 4

    override fun encodeBody(stream: AbstractSerializedData) {
        // The flag is written with its own constructor id, which is why encodedSize adds 4.
        enabled.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<ToggleTopPeers> {
        override val constructor: Int get() = -2062238246

        override fun unsafeDecodeBody(stream: AbstractSerializedData) = ToggleTopPeers(
            enabled = Bool.unsafeDecodeFull(stream),
        )
    }
}
