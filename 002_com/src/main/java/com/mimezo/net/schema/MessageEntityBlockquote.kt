/*
 * Carries an offset and a length, both defaulting to 0. encodeBody writes them as 32-bit ints, and
 * the companion decoder reads them back in that order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class MessageEntityBlockquote(
  override var offset: Int = 0,
  override var length: Int = 0,
) : MessageEntity {

  override val constructor: Int
    get() = 34469328
  override val encodedSize: Int
    get() = 12

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt32(offset)
    stream.writeInt32(length)
  }

  companion object : TlMessageDecoder<MessageEntityBlockquote> {
    override val constructor: Int
      get() = 34469328

    /**
     * Reads offset before length to match encodeBody; swapping either side would swap the two
     * fields.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageEntityBlockquote {
      val offset = stream.readInt32(true)
      val length = stream.readInt32(true)
      return MessageEntityBlockquote(offset, length)
    }
  }
}
