/*
 * Encodes and decodes a single-id message reference with the same layout as InputMessageID. Only
 * the constructor number tells the two apart on the stream.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class InputMessageReplyTo(
  public val id: Int,
) : InputMessage {
  override val encodedSize: Int
    get() = 8

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt32(this@InputMessageReplyTo.id)
  }

  override val constructor: Int get() = -1160215659

  public companion object : TlMessageDecoder<InputMessageReplyTo> {
    /**
     * Mirrors encodeBody, reading only the id.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputMessageReplyTo =
        InputMessageReplyTo(
      id = stream.readInt32(true),
    )

    override val constructor: Int get() = -1160215659
  }
}
