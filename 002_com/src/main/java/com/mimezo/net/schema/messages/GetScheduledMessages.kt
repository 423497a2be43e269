/*
 * Builds and parses the request for chosen scheduled messages of one peer. encodeBody writes the
 * peer in full, then a vector of 32-bit IDs. encodedSize predicts that byte count. The companion
 * reads the same layout back in the same order, and decodeResponse reads the reply as Messages.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputPeer
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

/**
 * Get scheduled messages
 *
 * SCHEMA: messages.getScheduledMessages
 *
 * @param peer Peer
 * @param id IDs of scheduled messages
 *
 * @return Returns info about scheduled messages.
 */
data class GetScheduledMessages(
  public var peer: InputPeer,
  public var id: ArrayList<Int>,
) : TlFunctionSingleton {
  override val constructor: Int
    get() = -1111817116

  override fun encodeBody(stream: AbstractSerializedData) {
    peer.encodeFull(stream)
    // Vector: vector constructor, element count, then the elements
    stream.writeInt32(481674261)
    stream.writeInt32(id.size)
    for (item in id) {
      stream.writeInt32(item)
    }
  }

  /**
   * The reply is decoded through the untyped Messages decoder and then cast, so a reply object of
   * any other type fails with a ClassCastException.
   */
  override fun decodeResponse(stream: AbstractSerializedData): Messages =
      (Messages.Companion as TlDecoder<*>).unsafeDecodeFull(stream) as Messages

  override val encodedSize: Int get() {
    var size = peer.encodedSize + 4
    // The vector takes 8 header bytes (constructor and count) plus 4 per ID, so three IDs add 8 +
    // 12 = 20 bytes.
    size += 8 + 4 * id.size
    return size
  }

  public companion object : TlMessageDecoder<GetScheduledMessages> {
    public override val constructor: Int
      get() = -1111817116

    @Throws(UnknownConstructor::class, IOException::class)
    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetScheduledMessages {
      val peer = (InputPeer.Companion as TlDecoder<*>).unsafeDecodeFull(stream) as InputPeer
      val vectorConstructor = stream.readInt32(true)
      // A wrong vector constructor stops decoding here, before any count is read.
      if (vectorConstructor != 481674261) {
        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
      }
      val count = stream.readInt32(true)
      // Only a negative count is rejected. A count of 0 yields an empty ID list.
      if (count < 0) {
        throw IOException("Invalid vector size: $count")
      }
      val id = ArrayList<Int>()
      for (i in 0 until count) {
        id.add(stream.readInt32(true))
      }
      return GetScheduledMessages(peer = peer, id = id)
    }
  }
}
