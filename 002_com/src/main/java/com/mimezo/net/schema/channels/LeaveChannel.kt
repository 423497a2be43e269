/*
 * Builds and parses the request to leave a channel or supergroup, sending only the channel in full
 * form and decoding the reply as Updates. Unlike JoinChannel, channel is read-only and has no
 * default, so every instance must be given a channel. The companion reads that same single channel
 * back to rebuild an instance.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputChannel
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

/**
 * Leave a channel/supergroup
 *
 * @param channel Channel/supergroup to leave
 */
public data class LeaveChannel(
  public val channel: InputChannel
) : TlFunctionSingleton {
  override val constructor: Int
    get() = -130635115.toInt()

  // 4 bytes for the channel constructor id
  override val encodedSize: Int get() = channel.encodedSize + 4

  override fun encodeBody(stream: AbstractSerializedData) {
    channel.encodeFull(stream)
  }

  override fun decodeResponse(stream: AbstractSerializedData): Updates = Updates.unsafeDecodeFull(stream)

  public companion object : TlMessageDecoder<LeaveChannel> {
    override val constructor: Int
      get() = -130635115.toInt()

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): LeaveChannel = LeaveChannel(
      channel = InputChannel.unsafeDecodeFull(stream)
      )
  }
}
