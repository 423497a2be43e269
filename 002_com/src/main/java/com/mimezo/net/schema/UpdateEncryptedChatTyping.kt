/*
 * Update carrying one integer chat id; the data class encodes its body and the companion object
 * decodes it back in the same field order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class UpdateEncryptedChatTyping internal constructor(
    public val chatId: Int,
) : Update {

  override val constructor: Int = 0x1710f156

  /**
   * Constructor value plus the single chatId field gives 4 + 4 = 8 bytes.
   */
  override val encodedSize: Int = Int.SIZE_BYTES * 2

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt32(chatId)
  }

  companion object : TlMessageDecoder<UpdateEncryptedChatTyping> {
    override val constructor: Int = 0x1710f156

    override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateEncryptedChatTyping {
      val chatId = stream.readInt32(true)
      return UpdateEncryptedChatTyping(
        chatId = chatId,
      )
    }
  }
}
