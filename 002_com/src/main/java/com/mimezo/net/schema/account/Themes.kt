/*
 * Groups the two reply shapes under one sealed interface and picks the concrete decoder from the
 * constructor already read from the stream.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface Themes : TlType, TlMessage {
    companion object : TlDecoder<Themes> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): Themes {
            // Any other constructor throws UnknownConstructor with an empty list of expected
            // values.
            return when (constructor.toInt()) {
                -1707242387 -> ThemesItem.unsafeDecodeBody(stream)
                -199313886 -> ThemesNotModified.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor, intArrayOf())
            }
        }
    }
}
