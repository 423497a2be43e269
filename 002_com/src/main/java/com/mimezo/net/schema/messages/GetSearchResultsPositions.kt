package com.mimezo.net.schema.messages

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.MessagesFilter
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Returns information about found messages of a certain type, along with their positions.
 *
 * SCHEMA: messages.getSearchResultsPositions
 *
 * @param peer Peer where to search
 * @param filter Message filter
 * @param offsetId Offset ID
 * @param limit Number of positions to return
 *
 * @return Returns found messages positions
 */
data class GetSearchResultsPositions(
  public var peer: InputPeer,
  public var filter: MessagesFilter,
  public var offsetId: Int,
  public var limit: Int,
) : TlFunctionSingleton {
  override val constructor: Int
    get() = 1855292323

  /**
   * Fields go out as peer, filter, offsetId, limit, and unsafeDecodeBody reads them in this same
   * order.
   */
  override fun encodeBody(stream: AbstractSerializedData) {
    peer.encodeFull(stream)
    filter.encodeFull(stream)
    stream.writeInt32(offsetId)
    stream.writeInt32(limit)
  }

  override fun decodeResponse(stream: AbstractSerializedData): SearchResultsPositions =
      SearchResultsPositions.Companion.unsafeDecodeFull(stream)

  override val encodedSize: Int get() {
    var size = peer.encodedSize + 4
    size += filter.encodedSize
    // offsetId and limit take 4 bytes each, hence 8.
    size += 8
    return size
  }

  public companion object : TlMessageDecoder<GetSearchResultsPositions> {
    public override val constructor: Int
      get() = 1855292323

    /**
     * Arguments are evaluated as written, so the reads happen in wire order. Moving limit above
     * offsetId would swap the two values.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetSearchResultsPositions =
        GetSearchResultsPositions(peer = (InputPeer.Companion as TlDecoder<*>).unsafeDecodeFull(stream) as InputPeer,
        filter = (MessagesFilter.Companion as TlDecoder<*>).unsafeDecodeFull(stream) as MessagesFilter,
        offsetId = stream.readInt32(true),
        limit = stream.readInt32(true))
  }
}
