/*
 * Holds two boolean settings packed into one 32-bit flags word. encodeBody sets bit values 1 and
 * 2, and the companion tests the same bits back.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

data class ContentSettings(
    var sensitiveEnabled: Boolean,
    var sensitiveCanChange: Boolean,
) : TlType, TlMessage {
    override val constructor = 1474462241
    override fun encodeBody(stream: AbstractSerializedData) {
        // Both true writes 3, and only sensitiveCanChange true writes 2.
        stream.writeInt32((if (this.sensitiveEnabled) 1 else 0) or (if (this.sensitiveCanChange) 2 else 0))
    }
    override val encodedSize: Int get() {
        // 4 bytes before the flags word plus 4 for the word itself, always 8.
        var result = 4
        result += 4
        return result
    }
    companion object : TlMessageDecoder<ContentSettings> {
        override val constructor = 1474462241
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ContentSettings {
            // Any bits other than 1 and 2 are ignored.
            val flags = stream.readInt32(true)
            return ContentSettings(
                sensitiveEnabled = (flags and 1) != 0,
                sensitiveCanChange = (flags and 2) != 0,
            )
        }
    }
}
