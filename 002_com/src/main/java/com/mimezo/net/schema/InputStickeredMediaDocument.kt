/*
 * Wraps an input document as stickered media. The body is just the document, written through its
 * encodeFull. The companion decodes it back after InputStickeredMedia has dispatched on this
 * class's constructor, reading the document's own constructor from the stream.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class InputStickeredMediaDocument(var id: InputDocument) : InputStickeredMedia {
  /**
   * Defaults to InputDocumentNull when no document is given.
   */
  constructor() : this(InputDocumentNull)

  override val constructor: Int
    get() = 70813275

  override fun encodeBody(stream: AbstractSerializedData) {
    id.encodeFull(stream)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is InputStickeredMediaDocument) return false

    if (id != other.id) return false

    return true
  }

  override fun hashCode(): Int {
    return id.hashCode()
  }

  override fun toString(): String = "InputStickeredMediaDocument(id=$id)"

  override val encodedSize: Int
    get() {
      var result = 0
      result += id.encodedSize
      // Adds 4 bytes for this object's constructor word on top of the document's own size.
      result += 4
      return result
    }

  companion object : TlMessageDecoder<InputStickeredMediaDocument> {
    override val constructor: Int
      get() = 70813275

    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputStickeredMediaDocument {
      val id = InputDocument.unsafeDecodeFull(stream)
      return InputStickeredMediaDocument(id = id)
    }
  }
}
