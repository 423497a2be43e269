/*
 * Reports a peer's pending join request count and its recent requester ids. The body is the peer
 * in full, a 32-bit count, then a vector of 64-bit ids, and unsafeDecodeBody reads these fields in
 * exactly that order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

data class UpdatePendingJoinRequests(
  var peer: Peer,
  var requestsPending: Int,
  var recentRequesters: ArrayList<Long>,
) : Update {
  override val constructor: Int
    get() = 1885586395

  override fun encodeBody(stream: AbstractSerializedData) {
    peer.encodeFull(stream)
    stream.writeInt32(requestsPending)
    // vector header: constructor id and element count
    stream.writeInt32(481674261)
    stream.writeInt32(recentRequesters.size)
    for (requester in recentRequesters) {
      stream.writeInt64(requester)
    }
  }

  /**
   * The sum is the constructor id, the peer, 4 for requestsPending, 8 for the vector header and 8
   * per id: a 12-byte peer with three ids gives 4 + 12 + 4 + 8 + 24 = 52.
   */
  override val encodedSize: Int get() =
      4 + peer.encodedSize + 4 + 8 + 8 * recentRequesters.size

  companion object : TlMessageDecoder<UpdatePendingJoinRequests> {
    override val constructor: Int
      get() = 1885586395

    @Throws(UnknownConstructor::class, IOException::class)
    override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdatePendingJoinRequests {
      val peer = Peer.unsafeDecodeFull(stream)
      val requestsPending = stream.readInt32(true)
      val vectorConstructor = stream.readInt32(true)
      if (vectorConstructor != 481674261) {
        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
      }
      val count = stream.readInt32(true)
      // Negative counts throw, and a count of zero leaves recentRequesters empty.
      if (count < 0) {
        throw IOException("Invalid vector size: $count")
      }
      val recentRequesters = ArrayList<Long>()
      // The loop length comes from the vector count, not from requestsPending.
      for (i in 0 until count) {
        recentRequesters.add(stream.readInt64(true))
      }
      return UpdatePendingJoinRequests(peer, requestsPending, recentRequesters)
    }
  }
}
