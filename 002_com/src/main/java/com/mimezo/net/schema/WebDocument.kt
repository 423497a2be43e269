/*
 * Decodes either web document variant by matching a constructor id that was already read, then
 * letting that variant's companion read the body.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface WebDocument : TlType, TlMessage {
  companion object : TlDecoder<WebDocument> {
    override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): WebDocument {
      // Negative ids are compared after toUInt, and any other id throws UnknownConstructor with an
      // empty list of expected ids.
      return when (constructor) {
        (-104284986).toUInt() -> WebDocumentNoProxy.unsafeDecodeBody(stream)
        475467473.toUInt() -> WebDocumentItem.unsafeDecodeBody(stream)
        else -> throw UnknownConstructor(constructor, intArrayOf())
      }
    }
  }
}
