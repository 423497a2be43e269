/*
 * Serializes and parses a message entity that marks a text range as a mention of an InputUser.
 * encodeBody writes the fields, and the companion decoder reads them back in the same order:
 * offset, length, then userId.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class InputMessageEntityMentionName(
  override var offset: Int = 0,
  override var length: Int = 0,
  public var userId: InputUser = InputUserNull,
) : MessageEntity {
  /**
   * 12 covers the 4-byte constructor plus the two Int32 fields, and userId adds its own full size.
   */
  override val encodedSize: Int
    get() = 12 + userId.encodedSize

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt32(this@InputMessageEntityMentionName.offset)
    stream.writeInt32(this@InputMessageEntityMentionName.length)
    userId.encodeFull(stream)
  }

  override val constructor: Int get() = 546203849

  public companion object : TlMessageDecoder<InputMessageEntityMentionName> {
    override fun unsafeDecodeBody(stream: AbstractSerializedData):
        InputMessageEntityMentionName = InputMessageEntityMentionName(
      offset = stream.readInt32(true),
      length = stream.readInt32(true),
      userId = InputUser.unsafeDecodeFull(stream),
    )

    override val constructor: Int get() = 546203849
  }
}
