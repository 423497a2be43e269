/*
 * Builds and parses the request to join a channel or supergroup, and decodes the reply as Updates.
 * The body is only the channel in full form, and the companion rebuilds an instance by reading
 * that one channel back, so encodeBody and unsafeDecodeBody must stay mirror images. With no
 * argument, channel defaults to InputChannelNull.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputChannel
import com.mimezo.net.schema.InputChannelNull
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

/**
 * Join a channel/supergroup
 *
 * @param channel Channel/supergroup to join
 */
public data class JoinChannel(
  public var channel: InputChannel = InputChannelNull
) : TlFunctionSingleton {
  override val constructor: Int
    get() = 615851205

  // 4 bytes for the channel constructor id
  override val encodedSize: Int get() = channel.encodedSize + 4

  override fun encodeBody(stream: AbstractSerializedData) {
    channel.encodeFull(stream)
  }

  override fun decodeResponse(stream: AbstractSerializedData): Updates = Updates.unsafeDecodeFull(stream)

  public companion object : TlMessageDecoder<JoinChannel> {
    override val constructor: Int
      get() = 615851205

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): JoinChannel = JoinChannel(
      channel = InputChannel.unsafeDecodeFull(stream)
      )
  }
}
