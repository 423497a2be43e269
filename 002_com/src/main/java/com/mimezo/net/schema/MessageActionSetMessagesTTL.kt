/*
 * Encodes a messages-TTL action whose only field is the period int. Its size is fixed at 8 bytes:
 * the constructor id plus the period.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class MessageActionSetMessagesTTL(
  public var period: Int,
) : MessageAction {
  override val constructor: Int
    get() = -1441072131

  override val encodedSize: Int
    get() = 8

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt32(period)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MessageActionSetMessagesTTL) return false
    if (period != other.period) return false
    return true
  }

  /**
   * Uses the period itself as the hash, consistent with equals comparing only period.
   */
  override fun hashCode(): Int = period

  override fun toString(): String = "MessageActionSetMessagesTTL(period=$period)"

  public companion object : TlMessageDecoder<MessageActionSetMessagesTTL> {
    override val constructor: Int
      get() = -1441072131

    /**
     * Reads back the single int that encodeBody writes.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageActionSetMessagesTTL =
        MessageActionSetMessagesTTL(stream.readInt32(true))
  }
}
