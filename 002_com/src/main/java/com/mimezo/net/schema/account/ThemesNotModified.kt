/*
 * A singleton Themes variant with no fields: it encodes only its constructor, so encodedSize is 4,
 * and decoding returns this same object.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data object ThemesNotModified : Themes, TlMessageDecoder<ThemesNotModified> {
    override val constructor: Int
        get() = -199313886
    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): ThemesNotModified {
        return ThemesNotModified
    }
}
