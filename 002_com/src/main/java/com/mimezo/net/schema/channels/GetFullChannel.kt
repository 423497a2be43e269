/*
 * Requests full information on one channel and decodes the reply as ChatFull. The single
 * InputChannel argument is written with its own constructor id and read back the same way.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputChannel
import com.mimezo.net.schema.InputChannelNull
import com.mimezo.net.schema.messages.ChatFull
import com.mimezo.tgnet.AbstractSerializedData

public data class GetFullChannel(
  public var channel: InputChannel,
) : TlFunctionSingleton {
  /**
   * The no-argument form fills the field with InputChannelNull, so an instance can exist before
   * the real channel is set.
   */
  public constructor() : this(
    channel = InputChannelNull,
  )

  override val encodedSize: Int
    get() {
      var size = 4
      // The size grows with the nested channel, because encodeBody writes it whole through
      // encodeFull.
      size += channel.encodedSize
      return size
    }

  override fun encodeBody(stream: AbstractSerializedData) {
    channel.encodeFull(stream)
  }

  override fun decodeResponse(stream: AbstractSerializedData): ChatFull =
      ChatFull.unsafeDecodeFull(stream)

  override val constructor: Int get() = Companion.constructor

  public companion object : TlMessageDecoder<GetFullChannel> {
    override val constructor: Int = 0x8736a09

    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetFullChannel {
      val channel = InputChannel.unsafeDecodeFull(stream)
      return GetFullChannel(
        channel = channel,
      )
    }
  }
}
