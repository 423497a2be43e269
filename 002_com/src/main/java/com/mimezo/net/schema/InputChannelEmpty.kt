/*
 * A singleton for the empty channel reference. It carries no data, so its encoded size is only 4
 * bytes, encodeBody writes nothing, and decoding returns the same instance without reading the
 * stream.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object InputChannelEmpty : InputChannel, TlMessageDecoder<InputChannelEmpty> {
  public override val encodedSize: Int = 4

  public override fun unsafeDecodeBody(stream: AbstractSerializedData): InputChannelEmpty =
      InputChannelEmpty

  public override fun toString(): String = "InputChannelEmpty"

  public override fun encodeBody(stream: AbstractSerializedData) {
  }

  public override val constructor: Int = 0xee8c1e86.toInt()
}
