/*
 * Describes a request that names a single channel and gets Updates in reply. Its body is only the
 * channel's full encoding, so encodedSize adds just 4 bytes for this request's constructor id, and
 * the decoder reads one InputChannel back.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputChannel
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

data class DeleteChannel(
  var channel: InputChannel
) : TlFunctionSingleton {
  override val encodedSize: Int get() {
    var ret = 0
    ret += channel.encodedSize
    ret += 4
    return ret
  }

  override val constructor: Int get() = -1072619549

  override fun encodeBody(stream: AbstractSerializedData) {
    channel.encodeFull(stream)
  }

  override fun decodeResponse(stream: AbstractSerializedData): Updates = Updates.unsafeDecodeFull(stream)

  companion object : TlMessageDecoder<DeleteChannel> {
    override val constructor: Int get() = -1072619549

    override fun unsafeDecodeBody(stream: AbstractSerializedData): com.mimezo.net.schema.channels.DeleteChannel =
        com.mimezo.net.schema.channels.DeleteChannel(channel = InputChannel.unsafeDecodeFull(stream) as
        InputChannel)
  }
}
