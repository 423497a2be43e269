/*
 * Decodes an InputTheme by matching a constructor id that has already been read against the two
 * known variants. It then hands the rest of the stream to that variant's body decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface InputTheme : TlType, TlMessage {
    companion object : TlDecoder<InputTheme> {
        /**
         * Any other id throws UnknownConstructor without reading anything more from the stream.
         */
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): InputTheme = when (constructor.toInt()) {
            -175567375 -> InputThemeSlug.unsafeDecodeBody(stream)
            1012306921 -> InputThemeItem.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor, intArrayOf())
        }
    }
}
