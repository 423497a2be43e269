/*
 * Update pairing a nested EncryptedChat with an integer date; the chat comes first and the date
 * after it on both the encode and decode paths.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class UpdateEncryption internal constructor(
    public val chat: EncryptedChat,
    public val date: Int,
) : Update {

  override val constructor: Int = 0xb4a2e88d.toInt()

  /**
   * Computed on each access because it depends on the chat's size; for example a 20-byte chat
   * gives 20 + 8 = 28, the extra covering date and the constructor value.
   */
  override val encodedSize: Int
    get() = chat.encodedSize + Int.SIZE_BYTES * 2

  override fun encodeBody(stream: AbstractSerializedData) {
    chat.encodeFull(stream)
    stream.writeInt32(date)
  }

  public companion object : TlMessageDecoder<UpdateEncryption> {
    override val constructor: Int = 0xb4a2e88d.toInt()

    override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateEncryption {
      val chat = EncryptedChat.unsafeDecodeFull(stream)
      val date = stream.readInt32(true)
      return UpdateEncryption(
        chat = chat,
        date = date,
      )
    }
  }
}
