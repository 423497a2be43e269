/*
 * Encodes and decodes a message reference by numeric id. The companion reads back the single Int32
 * that encodeBody writes, under the same constructor number.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class InputMessageID(
  public val id: Int,
) : InputMessage {
  /**
   * Constructor word plus the 4-byte id.
   */
  override val encodedSize: Int
    get() = 8

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt32(this@InputMessageID.id)
  }

  override val constructor: Int get() = -1502174430

  public companion object : TlMessageDecoder<InputMessageID> {
    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputMessageID = InputMessageID(
      id = stream.readInt32(true),
    )

    override val constructor: Int get() = -1502174430
  }
}
