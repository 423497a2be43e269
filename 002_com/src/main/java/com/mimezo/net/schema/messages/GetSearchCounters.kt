/*
 * Builds and parses the request for per-filter search-result counts in one peer. encodeBody writes
 * the peer, then a vector in which each filter is written in full. decodeResponse reads the reply
 * vector element by element into SearchCounter objects. The companion decodes a request body back
 * into a GetSearchCounters. Both defaults let an instance be built with no arguments: the peer
 * defaults to InputPeerNull and the filter list starts empty.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.net.schema.MessagesFilter
import com.mimezo.net.vector.TlVector
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

/**
 * Get the number of search results for each filter
 *
 * SCHEMA: messages.getSearchCounters
 *
 * @param peer Peer where to search
 * @param filters Search filters
 *
 * @return Returns a search counter for each filter
 */
data class GetSearchCounters(
  public var peer: InputPeer = InputPeerNull,
  public val filters: ArrayList<TlMessage> = ArrayList(),
) : TlFunctionSingleton {
  override val constructor: Int
    get() = 1932455680

  override fun encodeBody(stream: AbstractSerializedData) {
    peer.encodeFull(stream)
    // Vector: vector constructor, element count, then the elements
    stream.writeInt32(481674261)
    stream.writeInt32(filters.size)
    for (filter in filters) {
      filter.encodeFull(stream)
    }
  }

  /**
   * Reads the reply by hand rather than through a vector decoder. The steps are the vector
   * constructor, then a count, then that many SearchCounter objects, each decoded in full.
   */
  @Throws(UnknownConstructor::class, IOException::class)
  override fun decodeResponse(stream: AbstractSerializedData): TlVector<SearchCounter> {
    val decoder = SearchCounter.Companion
    // Any constructor other than the vector one throws before the count is read.
    val vectorConstructor = stream.readInt32(true)
    if (vectorConstructor != 481674261) {
      throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
    }
    val count = stream.readInt32(true)
    // A negative count throws. A count of 0 returns an empty vector.
    if (count < 0) {
      throw IOException("Invalid vector size: $count")
    }
    val counters = TlVector<SearchCounter>(0)
    for (i in 0 until count) {
      counters.add(decoder.unsafeDecodeFull(stream))
    }
    return counters
  }

  public override val encodedSize: Int get() {
    var size = peer.encodedSize + 4
    // The 8 bytes are the vector's constructor and count. Each filter then adds its own
    // encodedSize, so two filters of 4 bytes each give 8 + 8 = 16 bytes.
    size += 8
    for (filter in filters) {
      size += filter.encodedSize
    }
    return size
  }

  public companion object : TlMessageDecoder<GetSearchCounters> {
    public override val constructor: Int
      get() = 1932455680

    @Throws(UnknownConstructor::class, IOException::class)
    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetSearchCounters {
      val peer = (InputPeer.Companion as TlDecoder<*>).unsafeDecodeFull(stream) as InputPeer
      // The decoder is untyped, so each decoded element is cast to TlMessage when it is added.
      val decoder = MessagesFilter.Companion as TlDecoder<*>
      val vectorConstructor = stream.readInt32(true)
      if (vectorConstructor != 481674261) {
        // Unlike the reply path, this error passes the vector constructor as the expected value.
        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
      }
      val count = stream.readInt32(true)
      if (count < 0) {
        throw IOException("Invalid vector size: $count")
      }
      val filters = ArrayList<TlMessage>()
      // Filters are decoded one after another from the same stream, so each one must consume
      // exactly its own bytes for the next to line up.
      for (i in 0 until count) {
        filters.add(decoder.unsafeDecodeFull(stream) as TlMessage)
      }
      return GetSearchCounters(peer = peer, filters = filters)
    }
  }
}
