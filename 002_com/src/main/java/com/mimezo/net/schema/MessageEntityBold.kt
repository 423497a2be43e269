/*
 * Encodes an offset and a length as two 32-bit ints, both defaulting to 0. The companion reports
 * the same constructor value as the instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class MessageEntityBold(
  override var offset: Int = 0,
  override var length: Int = 0,
) : MessageEntity {

  override val constructor: Int
    get() = -1117713463
  override val encodedSize: Int
    get() = 12

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt32(offset)
    stream.writeInt32(length)
  }

  companion object : TlMessageDecoder<MessageEntityBold> {
    override val constructor: Int
      get() = -1117713463

    /**
     * Builds a new instance from the two ints, read in the same order encodeBody writes them.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageEntityBold {
      val offset = stream.readInt32(true)
      val length = stream.readInt32(true)
      return MessageEntityBold(offset, length)
    }
  }
}
