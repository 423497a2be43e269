/*
 * Builds a request that turns sensitive content on or off by sending a single flags word and
 * expects a Bool reply. The companion reads the flag back from bit 0.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

data class SetContentSettings(val sensitiveEnabled: Boolean) : TlFunctionSingleton {
    override val constructor: Int get() = -1250643605

    override val encodedSize: Int get() {
        // 4 bytes of constructor id plus the 4-byte flags word.
        return 8
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // Only bit 0 is ever set: true writes 1 and false writes 0.
        stream.writeInt32(if (sensitiveEnabled) 1 else 0)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<SetContentSettings> {
        override val constructor: Int get() = -1250643605

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SetContentSettings {
            // Flags word: bit 0 carries sensitiveEnabled
            val sensitiveEnabled = stream.readInt32(true) and 1 != 0
            return SetContentSettings(sensitiveEnabled)
        }
    }
}
