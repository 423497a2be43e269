/*
 * Decodes a countries-list message by choosing the body decoder that matches a constructor value
 * already read. Both results share the CountriesList type, and any other value throws
 * UnknownConstructor.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface CountriesList : TlType, TlMessage {
    companion object : TlDecoder<CountriesList> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData) = when (constructor) {
            0x87d0759eu -> CountriesListItem.unsafeDecodeBody(stream)
            0x93cc1f32u -> CountriesListNotModified.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor)
        }
    }
}
