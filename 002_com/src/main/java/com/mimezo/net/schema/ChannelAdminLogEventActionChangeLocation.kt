/*
 * Wraps two ChannelLocation values, earlier and later, and encodes each one in full with its own
 * tag, which the companion reads back through ChannelLocation's full decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class ChannelAdminLogEventActionChangeLocation(
    @JvmField public var prevValue: ChannelLocation,
    @JvmField public var newValue: ChannelLocation,
) : ChannelAdminLogEventAction {
  override val encodedSize: Int
    get() = 4 + prevValue.encodedSize + newValue.encodedSize

  override fun encodeBody(stream: AbstractSerializedData) {
    // The order matters: the decoder reads prevValue first, so swapping these writes would swap
    // the two fields when decoded.
    prevValue.encodeFull(stream)
    newValue.encodeFull(stream)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChannelAdminLogEventActionChangeLocation) return false

    if (prevValue != other.prevValue) return false
    if (newValue != other.newValue) return false
    return true
  }

  override val constructor: Int
    get() = 241923758

  override fun hashCode(): Int {
    var result = prevValue.hashCode()
    result = 31 * result + newValue.hashCode()
    return result
  }

  override fun toString(): String =
      "ChannelAdminLogEventActionChangeLocation(prevValue=${prevValue}, newValue=${newValue})"

  public companion object : TlMessageDecoder<ChannelAdminLogEventActionChangeLocation> {
    override val constructor: Int
      get() = 241923758

    override fun unsafeDecodeBody(stream: AbstractSerializedData):
        ChannelAdminLogEventActionChangeLocation =
        ChannelAdminLogEventActionChangeLocation(
      prevValue = ChannelLocation.Companion.unsafeDecodeFull(stream),
      newValue = ChannelLocation.Companion.unsafeDecodeFull(stream)
    )
  }
}
