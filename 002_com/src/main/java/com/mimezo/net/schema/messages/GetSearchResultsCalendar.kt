package com.mimezo.net.schema.messages

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.MessagesFilter
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Returns information about found messages, grouped into a calendar.
 *
 * SCHEMA: messages.getSearchResultsCalendar
 *
 * @param peer Peer where to search
 * @param filter Message filter
 * @param offsetId Offset ID, indicating where the resulting calendar should start
 * @param offsetDate Offset date
 *
 * @return Returns the calendar
 */
data class GetSearchResultsCalendar(
  public var peer: InputPeer,
  public var filter: MessagesFilter,
  public var offsetId: Int,
  public var offsetDate: Int,
) : TlFunctionSingleton {
  override val constructor: Int
    get() = 1240514025

  /**
   * The write order peer, filter, offsetId, offsetDate must stay in step with unsafeDecodeBody.
   */
  override fun encodeBody(stream: AbstractSerializedData) {
    peer.encodeFull(stream)
    filter.encodeFull(stream)
    stream.writeInt32(offsetId)
    stream.writeInt32(offsetDate)
  }

  override fun decodeResponse(stream: AbstractSerializedData): SearchResultsCalendar =
      SearchResultsCalendar.Companion.unsafeDecodeFull(stream)

  override val encodedSize: Int get() {
    var size = peer.encodedSize + 4
    size += filter.encodedSize
    // The 8 bytes are the two Int32 fields, offsetId and offsetDate.
    size += 8
    return size
  }

  public companion object : TlMessageDecoder<GetSearchResultsCalendar> {
    public override val constructor: Int
      get() = 1240514025

    /**
     * Kotlin evaluates named arguments in the order they are written, which here is the wire
     * order. Reordering them would change which bytes each field reads.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetSearchResultsCalendar =
        GetSearchResultsCalendar(peer = (InputPeer.Companion as TlDecoder<*>).unsafeDecodeFull(stream) as InputPeer,
        filter = (MessagesFilter.Companion as TlDecoder<*>).unsafeDecodeFull(stream) as MessagesFilter,
        offsetId = stream.readInt32(true),
        offsetDate = stream.readInt32(true))
  }
}
