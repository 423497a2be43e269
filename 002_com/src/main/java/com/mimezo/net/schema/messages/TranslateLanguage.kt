/*
 * Holds a language name and code and writes or reads them as two length-prefixed strings after the
 * constructor id. encodedSize mirrors the layout that writeString produces, and unsafeDecodeBody
 * reads the strings back in the same order.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Object describing a language.
 *
 * @param name A human-readable name for the language.
 * @param code The language code of this language.
 */
public data class TranslateLanguage(
    public val name: String,
    public val code: String,
) : TlType, TlMessage {
    public override val constructor: Int
        get() = 438838784

    // Each string takes a 1- or 4-byte length prefix plus padding
    public override val encodedSize: Int
        get() {
            var nameSize = TlString.encodedSize(this.name)
            // A string under 254 bytes takes a one-byte length prefix and a longer one takes four,
            // then the sum is padded to a multiple of 4. A 7-byte name gives 8, and a 2-byte code
            // gives 3, padded to 4; adding 4 for the constructor id makes 16 in total.
            nameSize += if (nameSize < 254) 1 else 4
            val namePadding = nameSize and 3
            var codeSize = TlString.encodedSize(this.code)
            codeSize += if (codeSize < 254) 1 else 4
            val codePadding = codeSize and 3
            return nameSize + (if (namePadding == 0) 0 else 4 - namePadding) + 4 +
                codeSize + (if (codePadding == 0) 0 else 4 - codePadding)
        }

    public override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(this.name)
        stream.writeString(this.code)
    }

    public companion object : TlMessageDecoder<TranslateLanguage> {
        public override val constructor: Int
            get() = 438838784

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): TranslateLanguage {
            val name = stream.readString(true)
            val code = stream.readString(true)
            return TranslateLanguage(name = name!!, code = code!!)
        }
    }
}
