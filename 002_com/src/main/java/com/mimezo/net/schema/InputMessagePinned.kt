/*
 * A singleton reference to the pinned message that carries no fields, so the body is empty and
 * decoding returns the same object.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data object InputMessagePinned : InputMessage, TlMessageDecoder<InputMessagePinned> {
  override val encodedSize: Int
    get() = 4

  override fun encodeBody(stream: AbstractSerializedData) {
  }

  override val constructor: Int get() = -2037963464

  override fun unsafeDecodeBody(stream: AbstractSerializedData): InputMessagePinned =
      InputMessagePinned
}
