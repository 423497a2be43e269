/*
 * Wraps a list of located peers as an update. encodeBody writes a vector header and then each peer
 * in full, and the companion decoder reads that same layout back in the same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

data class UpdatePeerLocated(
  @JvmField var peers: ArrayList<TlMessage>,
) : Update {
  override val constructor: Int
    get() = -1263546448

  override fun encodeBody(stream: AbstractSerializedData) {
    // vector header: constructor id and element count
    stream.writeInt32(481674261)
    stream.writeInt32(peers.size)
    for (peer in peers) {
      peer.encodeFull(stream)
    }
  }

  override val encodedSize: Int get() {
    var size = 8
    for (peer in peers) {
      size += peer.encodedSize
    }
    // The 8 covers the vector id and count, and the added 4 covers this type's constructor id: two
    // 20-byte peers give 8 + 40 + 4 = 52.
    return 4 + size
  }

  companion object : TlMessageDecoder<UpdatePeerLocated> {
    override val constructor: Int
      get() = -1263546448

    @Throws(UnknownConstructor::class, IOException::class)
    override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdatePeerLocated {
      val vectorConstructor = stream.readInt32(true)
      // Any other leading id stops decoding before the count is read.
      if (vectorConstructor != 481674261) {
        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
      }
      val count = stream.readInt32(true)
      // A negative count is rejected, and a count of zero yields an empty list.
      if (count < 0) {
        throw IOException("Invalid vector size: $count")
      }
      val peers = ArrayList<TlMessage>()
      for (i in 0 until count) {
        peers.add(PeerLocated.unsafeDecodeFull(stream) as TlMessage)
      }
      return UpdatePeerLocated(peers)
    }
  }
}
