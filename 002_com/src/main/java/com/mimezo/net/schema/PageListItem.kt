/*
 * Declares the closed family of list item types and picks a decoder by constructor id. Each known
 * id passes the rest of the stream to that type's body decoder, and any other id throws
 * UnknownConstructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface PageListItem : TlType, TlMessage {
  public companion object : TlDecoder<PageListItem> {
    public override fun unsafeDecodeFull(constructorId: UInt, stream: AbstractSerializedData):
        PageListItem = when(constructorId.toInt()) {
      -1188055347 -> PageListItemText.unsafeDecodeBody(stream)
      635466748 -> PageListItemBlocks.unsafeDecodeBody(stream)
      else -> throw UnknownConstructor(constructorId)
    }
  }
}
