/*
 * A field-less pin-message action kept as one shared object. Its size is just the 4-byte
 * constructor id, encodeBody writes nothing, and decoding returns this same instance without
 * reading anything.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object MessageActionPinMessage : MessageAction, TlMessageDecoder<MessageActionPinMessage> {
  override val constructor: Int
    get() = -1799538451

  override val encodedSize: Int
    get() = 4

  override fun encodeBody(stream: AbstractSerializedData) {
  }

  override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageActionPinMessage = this

  override fun toString(): String = "MessageActionPinMessage"
}
