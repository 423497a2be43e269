/*
 * Decodes a promo-dialogs reply by matching its constructor id against the three variants and
 * letting the matching variant read the body. An id matching none of them throws
 * UnknownConstructor with an empty list of expected values.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface DialogsPromo : TlType, TlMessage {
    companion object : TlDecoder<DialogsPromo> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): DialogsPromo = when (constructor.toInt()) {
            DialogsPromoEmpty.constructor -> DialogsPromoEmpty.unsafeDecodeBody(stream)
            DialogsPromoNotModified.constructor -> DialogsPromoNotModified.unsafeDecodeBody(stream)
            DialogsPromoItem.constructor -> DialogsPromoItem.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor, intArrayOf())
        }
    }
}
