/*
 * Requires offset and length at construction and serializes them as two consecutive 32-bit ints.
 * The companion reads them back in the same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class MessageEntityBotCommand(
  override var offset: Int,
  override var length: Int,
) : MessageEntity {

  /**
   * Must equal the value MessageEntity.unsafeDecodeFull switches on for this class, or decoding
   * would not reach it.
   */
  override val constructor: Int
    get() = 1827637959
  override val encodedSize: Int
    get() = 12

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt32(offset)
    stream.writeInt32(length)
  }

  companion object : TlMessageDecoder<MessageEntityBotCommand> {
    override val constructor: Int
      get() = 1827637959

    override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageEntityBotCommand {
      val offset = stream.readInt32(true)
      val length = stream.readInt32(true)
      return MessageEntityBotCommand(offset, length)
    }
  }
}
