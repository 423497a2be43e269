/*
 * A field-free contacts messages filter, kept as one singleton that also decodes itself. Its
 * 4-byte size is the constructor alone, and decoding reads nothing.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data object InputMessagesFilterContacts : MessagesFilter, TlMessageDecoder<InputMessagesFilterContacts> {
  override val encodedSize: Int
    get() = 4

  override fun encodeBody(stream: AbstractSerializedData) {
  }

  override val constructor: Int get() = -530392189

  override fun unsafeDecodeBody(stream: AbstractSerializedData): InputMessagesFilterContacts =
      InputMessagesFilterContacts
}
