/*
 * Holds a required offset and length. It writes them as two 32-bit ints and rebuilds an instance
 * from the same two ints, read in that order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class MessageEntityCashtag(
  override var offset: Int,
  override var length: Int,
) : MessageEntity {

  override val constructor: Int
    get() = 1280209983
  override val encodedSize: Int
    get() = 12

  /**
   * Writes only the body. The 12-byte encodedSize is 4 bytes more than these two ints take.
   */
  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt32(offset)
    stream.writeInt32(length)
  }

  companion object : TlMessageDecoder<MessageEntityCashtag> {
    override val constructor: Int
      get() = 1280209983

    override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageEntityCashtag {
      val offset = stream.readInt32(true)
      val length = stream.readInt32(true)
      return MessageEntityCashtag(offset, length)
    }
  }
}
