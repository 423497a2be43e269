/*
 * Builds a request that names one channel and one participant peer, writes both to a stream, and
 * decodes the reply as a ChannelParticipant. encodeBody writes the channel and then the peer. The
 * companion's unsafeDecodeBody reads them back in that same order, so the two must change
 * together. encodedSize, equals and hashCode all cover the same two fields.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputChannel
import com.mimezo.net.schema.InputChannelNull
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData

public class GetParticipant(
  public var channel: InputChannel,
  public var participant: InputPeer,
) : TlFunctionSingleton {
  /**
   * The no-argument form fills the fields with InputChannelNull and InputPeerNull, and encodeBody
   * writes those objects like any other value.
   */
  public constructor() : this(channel = InputChannelNull, participant = InputPeerNull)

  /**
   * Adds both fields' sizes plus 4 bytes that encodeBody does not write itself.
   */
  public override val encodedSize: Int get() {
    var curContentSize = 0
    curContentSize += channel?.encodedSize ?: 0
    curContentSize += 4
    curContentSize += participant?.encodedSize ?: 0
    return curContentSize
  }

  public override fun encodeBody(stream: AbstractSerializedData): Unit {
    channel!!.encodeFull(stream)
    participant!!.encodeFull(stream)
  }

  public override fun decodeResponse(stream: AbstractSerializedData): ChannelParticipant =
      ChannelParticipant.unsafeDecodeFull(stream)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetParticipant) return false

    if (this.channel != other.channel) return false
    if (this.participant != other.participant) return false
    return true
  }

  override val constructor: Int get() = GetParticipant.constructor

  override fun hashCode(): Int {
    var result = channel.hashCode()
    result = 31 * result + participant.hashCode()
    return result
  }

  override fun toString(): String =
      "GetParticipant(channel=$channel, participant=$participant)"

  public companion object : TlMessageDecoder<GetParticipant> {
    /**
     * toInt keeps the 32-bit pattern, so this id is negative when read as an Int.
     */
    override val constructor: Int get() = 0xa0ab6cc6.toInt()

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): GetParticipant {
      // The channel must be read before the peer, mirroring encodeBody; reading in another order
      // would misparse the stream.
      val channel = InputChannel.unsafeDecodeFull(stream)
      val participant = InputPeer.unsafeDecodeFull(stream)
      return GetParticipant(
        channel = channel,
        participant = participant,
      )
    }
  }
}
