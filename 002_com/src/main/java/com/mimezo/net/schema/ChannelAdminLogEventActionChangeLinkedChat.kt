/*
 * Holds an earlier and a later 64-bit value and writes them as two int64 fields, previous first,
 * and the companion decoder reads them in the same order to rebuild the object.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class ChannelAdminLogEventActionChangeLinkedChat(
  @JvmField public var prevValue: Long,
  @JvmField public var newValue: Long,
) : ChannelAdminLogEventAction {
  override val encodedSize: Int
    get() = 20

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt64(prevValue)
    stream.writeInt64(newValue)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChannelAdminLogEventActionChangeLinkedChat) return false

    if (prevValue != other.prevValue) return false
    if (newValue != other.newValue) return false
    return true
  }

  override val constructor: Int
    get() = 84703944

  override fun hashCode(): Int {
    // Long.hashCode folds the 64 bits into an Int, and the 31 multiplier keeps the order of the
    // two fields significant.
    var result = prevValue.hashCode()
    result = 31 * result + newValue.hashCode()
    return result
  }

  override fun toString(): String =
      "ChannelAdminLogEventActionChangeLinkedChat(prevValue=${prevValue}, newValue=${newValue})"

  public companion object : TlMessageDecoder<ChannelAdminLogEventActionChangeLinkedChat> {
    override val constructor: Int
      get() = 84703944

    override fun unsafeDecodeBody(stream: AbstractSerializedData):
        ChannelAdminLogEventActionChangeLinkedChat =
        ChannelAdminLogEventActionChangeLinkedChat(
      prevValue = stream.readInt64(true),
      newValue = stream.readInt64(true)
    )
  }
}
