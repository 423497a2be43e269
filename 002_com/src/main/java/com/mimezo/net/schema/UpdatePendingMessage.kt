/*
 * Wraps one pending message as an update. The body is only the message encoded in full, so
 * encoding and decoding delegate entirely to Message.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class UpdatePendingMessage(@JvmField var message: Message) : Update {
  override val constructor: Int
    get() = 1633900061

  override fun encodeBody(stream: AbstractSerializedData) {
    message.encodeFull(stream)
  }

  /**
   * Adds 4 bytes for this type's constructor id to the message's full size.
   */
  override val encodedSize: Int get() = 4 + message.encodedSize

  companion object : TlMessageDecoder<UpdatePendingMessage> {
    override val constructor: Int
      get() = 1633900061

    override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdatePendingMessage {
      val message = Message.unsafeDecodeFull(stream)
      return UpdatePendingMessage(message)
    }
  }
}
