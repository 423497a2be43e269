/*
 * Holds a single entity made of an offset and a length. It writes them as two 32-bit ints, and its
 * companion decoder reads them back in the same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class MessageEntityBankCard(
  override var offset: Int,
  override var length: Int,
) : MessageEntity {

  override val constructor: Int
    get() = 1981704948
  /**
   * 12 is 4 bytes more than the 8 that encodeBody writes.
   */
  override val encodedSize: Int
    get() = 12

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt32(offset)
    stream.writeInt32(length)
  }

  companion object : TlMessageDecoder<MessageEntityBankCard> {
    override val constructor: Int
      get() = 1981704948

    override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageEntityBankCard {
      val offset = stream.readInt32(true)
      val length = stream.readInt32(true)
      return MessageEntityBankCard(offset, length)
    }
  }
}
