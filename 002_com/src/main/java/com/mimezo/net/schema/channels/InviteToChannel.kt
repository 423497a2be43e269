/*
 * Builds and parses the request that invites a list of users to a channel, whose reply is decoded
 * as Updates. Encoding writes the channel in full form, then a vector header (vector constructor
 * id and count), then each user in full form. The companion reads the same layout back in the same
 * order and rejects any vector id other than the expected one, as well as any negative count.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputChannel
import com.mimezo.net.schema.InputChannelNull
import com.mimezo.net.schema.InputUser
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

/**
 * Invite users to a channel
 *
 * @param channel Channel
 * @param users List of user identifiers
 */
public data class InviteToChannel(
  public var channel: InputChannel = InputChannelNull,
  public var users: ArrayList<InputUser> = arrayListOf()
) : TlFunctionSingleton {
  override val constructor: Int
    get() = 429865580

  override fun encodeBody(stream: AbstractSerializedData) {
    channel.encodeFull(stream)
    // vector: constructor id, element count, then each element
    stream.writeInt32(481674261)
    // An empty users list still writes the vector id and a count of 0, which is why encodedSize
    // always adds the fixed 12 bytes.
    stream.writeInt32(users.size)
    for (user in users) {
      user.encodeFull(stream)
    }
  }

  // 4 bytes for the channel constructor id, 8 for the vector constructor id and count
  override val encodedSize: Int get() =
      channel.encodedSize + 4 + 8 + users.sumOf { it.encodedSize }

  override fun decodeResponse(stream: AbstractSerializedData): Updates =
      Updates.unsafeDecodeFull(stream)

  public companion object : TlMessageDecoder<InviteToChannel> {
    override val constructor: Int
      get() = 429865580

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): InviteToChannel {
      val channel = InputChannel.unsafeDecodeFull(stream)
      val vectorId = stream.readInt32(true)
      if (vectorId != 481674261) {
        throw UnknownConstructor(vectorId.toUInt(), intArrayOf(481674261))
      }
      val count = stream.readInt32(true)
      // Without this check a negative count would give an empty range and decode silently as no
      // users; require throws IllegalArgumentException instead.
      require(count >= 0) { "Invalid vector size: $count" }
      val users = ArrayList<InputUser>()
      for (i in 0 until count) {
        users.add(InputUser.unsafeDecodeFull(stream))
      }
      return InviteToChannel(
        channel = channel,
        users = users
        )
    }
  }
}
