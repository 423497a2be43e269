/*
 * Holds an earlier and a later 32-bit value and serializes them as a fixed-length body of two
 * int32 fields, previous first, and the companion decoder reads them back in that same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class ChannelAdminLogEventActionChangeHistoryTTL(
  @JvmField public var prevValue: Int,
  @JvmField public var newValue: Int,
) : ChannelAdminLogEventAction {
  override val encodedSize: Int
    get() = 12

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt32(prevValue)
    stream.writeInt32(newValue)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChannelAdminLogEventActionChangeHistoryTTL) return false

    if (prevValue != other.prevValue) return false
    if (newValue != other.newValue) return false
    return true
  }

  override val constructor: Int
    get() = 1855199800

  override fun hashCode(): Int {
    // Combines both fields, as equals does, so objects that compare equal also hash alike.
    var result = prevValue
    result = 31 * result + newValue
    return result
  }

  override fun toString(): String =
      "ChannelAdminLogEventActionChangeHistoryTTL(prevValue=${prevValue}, newValue=${newValue})"

  public companion object : TlMessageDecoder<ChannelAdminLogEventActionChangeHistoryTTL> {
    override val constructor: Int
      get() = 1855199800

    override fun unsafeDecodeBody(stream: AbstractSerializedData):
        ChannelAdminLogEventActionChangeHistoryTTL =
        ChannelAdminLogEventActionChangeHistoryTTL(
      prevValue = stream.readInt32(true),
      newValue = stream.readInt32(true)
    )
  }
}
