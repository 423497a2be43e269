package com.mimezo.net.schema.channels

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputChannel
import com.mimezo.net.schema.InputChannelNull
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Mark channel/supergroup history as read
 *
 * @param channel Channel/supergroup
 * @param maxId ID of message up to which messages should be marked as read
 */
public data class ReadHistory(
  public var channel: InputChannel = InputChannelNull,
  public var maxId: Int = 0
) : TlFunctionSingleton {
  /**
   * Must match the companion's constructor.
   */
  override val constructor: Int
    get() = -871347913

  // 4 bytes for the channel constructor id, 4 for maxId
  override val encodedSize: Int get() = channel.encodedSize + 8

  override fun encodeBody(stream: AbstractSerializedData) {
    channel.encodeFull(stream)
    // maxId follows the channel, and the decoder reads them in this same order. Swapping either
    // side breaks decoding.
    stream.writeInt32(maxId)
  }

  /**
   * The reply is a Bool, not Updates like the other channel calls.
   */
  override fun decodeResponse(stream: AbstractSerializedData): Bool =
      Bool.unsafeDecodeFull(stream)

  public companion object : TlMessageDecoder<ReadHistory> {
    override val constructor: Int
      get() = -871347913
    // maxId is a plain 4-byte int with no constructor id in front.
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): ReadHistory =
        ReadHistory(
        channel = InputChannel.unsafeDecodeFull(stream),
        maxId = stream.readInt32(true)
        )
  }
}
