/*
 * Update wrapping a nested EncryptedMessage followed by an integer qts; the companion decoder
 * reads the two in the same order encodeBody writes them.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class UpdateNewEncryptedMessage internal constructor(
    public val message: EncryptedMessage,
    public val qts: Int,
) : Update {

  override val constructor: Int = 0x12bcbd9a

  /**
   * Recomputed per access from the message's size; a 100-byte message gives 100 + 8 = 108, the
   * extra covering qts and the constructor value.
   */
  override val encodedSize: Int
    get() = message.encodedSize + Int.SIZE_BYTES * 2

  override fun encodeBody(stream: AbstractSerializedData) {
    message.encodeFull(stream)
    stream.writeInt32(qts)
  }

  public companion object : TlMessageDecoder<UpdateNewEncryptedMessage> {
    override val constructor: Int = 0x12bcbd9a

    override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateNewEncryptedMessage {
      val message = EncryptedMessage.unsafeDecodeFull(stream)
      val qts = stream.readInt32(true)
      return UpdateNewEncryptedMessage(
        message = message,
        qts = qts,
      )
    }
  }
}
