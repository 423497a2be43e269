/*
 * Describes a request that carries only a channel and is answered with Updates. Its size is the
 * channel's size plus 4 bytes for this request's constructor id, and encodeBody and the companion
 * decoder handle just the channel.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputChannel
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

data class ConvertToGigagroup(
  var channel: InputChannel
) : TlFunctionSingleton {
  override val encodedSize: Int get() {
    var ret = 0
    ret += channel.encodedSize
    ret += 4
    return ret
  }

  override val constructor: Int get() = 187239529

  override fun encodeBody(stream: AbstractSerializedData) {
    channel.encodeFull(stream)
  }

  override fun decodeResponse(stream: AbstractSerializedData): Updates = Updates.unsafeDecodeFull(stream)

  companion object : TlMessageDecoder<ConvertToGigagroup> {
    // Must equal the instance constructor value above, since both identify the same message.
    override val constructor: Int get() = 187239529

    override fun unsafeDecodeBody(stream: AbstractSerializedData): com.mimezo.net.schema.channels.ConvertToGigagroup =
        com.mimezo.net.schema.channels.ConvertToGigagroup(channel = InputChannel.unsafeDecodeFull(stream) as
        InputChannel)
  }
}
