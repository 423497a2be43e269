/*
 * Wraps a single 32-bit length as another sent-code variant. Its layout matches the SMS variant,
 * and only the constructor number differs.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

@ExperimentalUnsignedTypes
data class SentCodeTypeWhatsApp(
    val length: Int
): SentCodeType {
    override val constructor: Int
        get() = 1925660820

    override val encodedSize: Int get() {
        var size = 0
        // The total is 8 bytes: one 4-byte slot for the constructor number and one for the length
        // that encodeBody writes.
        size += 4
		size += 4
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeInt32(length)
    }

    companion object: TlMessageDecoder<SentCodeTypeWhatsApp> {
        override val constructor: Int
            get() = 1925660820

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SentCodeTypeWhatsApp {
			val length = stream.readInt32(true)
            return SentCodeTypeWhatsApp(length)
        }
    }
}
