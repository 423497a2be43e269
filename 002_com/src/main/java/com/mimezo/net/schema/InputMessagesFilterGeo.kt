/*
 * A geo messages filter with no fields, serialized as the 4-byte constructor only. The singleton
 * acts as its own decoder, so decoded values compare equal.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data object InputMessagesFilterGeo : MessagesFilter, TlMessageDecoder<InputMessagesFilterGeo> {
  override val encodedSize: Int
    get() = 4

  override fun encodeBody(stream: AbstractSerializedData) {
  }

  override val constructor: Int get() = -419271411

  override fun unsafeDecodeBody(stream: AbstractSerializedData): InputMessagesFilterGeo =
      InputMessagesFilterGeo
}
