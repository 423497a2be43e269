/*
 * Picks the concrete ordered list item type from a constructor id that the caller has already
 * read, then decodes only that type's body. Any id other than the two listed throws
 * UnknownConstructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface PageListOrderedItem : TlType, TlMessage {
    companion object : TlDecoder<PageListOrderedItem> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): PageListOrderedItem =
            when (constructor.toInt()) {
                -1730311882 -> PageListOrderedItemBlocks.unsafeDecodeBody(stream)
                1577484359 -> PageListOrderedItemText.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
    }
}
