/*
 * Wraps a single Int count, which encodeBody writes as one 32-bit value and the companion reads
 * back. Equality, hash and text form depend on that value alone.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

public class ChatOnlines(
  public val onlines: Int,
) : TlType, TlMessage {
  /**
   * The size is fixed at 8 whatever the value, although the body itself writes one 4-byte int.
   */
  override val encodedSize: Int get() = 8

  override fun encodeBody(stream: AbstractSerializedData): Unit {
    val onlines = onlines
    stream.writeInt32(onlines)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ChatOnlines) return false

    if (onlines != other.onlines) return false
    return true
  }

  /**
   * Matches the companion's constructor, so encoding and decoding identify this type with the same
   * value.
   */
  override val constructor: Int get() = -264117680

  override fun hashCode(): Int {
    var result = onlines.hashCode()
    return result
  }

  override fun toString(): String = "ChatOnlines(onlines=$onlines)"

  public companion object : TlMessageDecoder<ChatOnlines> {
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): ChatOnlines {
      val onlines = stream.readInt32(true)
      return ChatOnlines(onlines)
    }

    override val constructor: Int get() = -264117680
  }
}
