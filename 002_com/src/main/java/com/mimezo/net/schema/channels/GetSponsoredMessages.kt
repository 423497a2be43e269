/*
 * Builds a request naming one channel, writes that channel as its whole body, and decodes the
 * reply as SponsoredMessages from the messages package. The companion rebuilds a request by
 * reading one InputChannel. Equality, hashing and toString depend on the channel alone.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputChannel
import com.mimezo.net.schema.messages.SponsoredMessages
import com.mimezo.tgnet.AbstractSerializedData

public class GetSponsoredMessages(
  public var channel: InputChannel,
) : TlFunctionSingleton {
  /**
   * Adds the channel's size plus 4 bytes that encodeBody does not write itself.
   */
  public override val encodedSize: Int get() {
    var curContentSize = 0
    curContentSize += channel?.encodedSize ?: 0
    curContentSize += 4
    return curContentSize
  }

  public override fun encodeBody(stream: AbstractSerializedData): Unit {
    channel!!.encodeFull(stream)
  }

  public override fun decodeResponse(stream: AbstractSerializedData): SponsoredMessages =
      SponsoredMessages.unsafeDecodeFull(stream)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetSponsoredMessages) return false

    if (this.channel != other.channel) return false
    return true
  }

  override val constructor: Int get() = GetSponsoredMessages.constructor

  override fun hashCode(): Int = channel.hashCode()

  override fun toString(): String = "GetSponsoredMessages(channel=$channel)"

  public companion object : TlMessageDecoder<GetSponsoredMessages> {
    /**
     * toInt keeps the 32-bit pattern, so this id is negative when read as an Int.
     */
    override val constructor: Int get() = 0xec210fbf.toInt()

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): GetSponsoredMessages {
      // Reads exactly one InputChannel; any bytes after it stay in the stream for the caller.
      val channel = InputChannel.unsafeDecodeFull(stream)
      return GetSponsoredMessages(
        channel = channel,
      )
    }
  }
}
