/*
 * Models a global message search request made of text q, a filter, a date window and paging
 * offsets, with an optional folderId. encodeBody writes a flags word whose bit 1 marks folderId,
 * then each field in a fixed order. The companion decoder reads the fields back in that same
 * order, so the two must stay aligned with each other and with encodedSize. The reply to this
 * request is decoded as Messages.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.MessagesFilter
import com.mimezo.tgnet.AbstractSerializedData

data class SearchGlobal(val folderId: Int?, val q: String, val filter: MessagesFilter, val minDate: Int, val maxDate: Int, val offsetRate: Int, val offsetPeer: InputPeer, val offsetId: Int, val limit: Int) : TlFunctionSingleton {

  override val constructor: Int get() = 0x4bc6589a.toInt()

  /**
   * Fixed parts are 8 for flags plus one more Int32 word, 12 for minDate, maxDate and offsetRate,
   * and 8 for offsetId and limit; folderId adds 4 only when present.
   */
  override val encodedSize: Int get() = with(Tl) {
    (folderId?.let { 4 } ?: 0) + 8 + (q?.let {
      // string bytes plus length prefix (1 byte below 254, else 4) and padding
      var size = TlString.encodedSize(it)
      // Example: an encodedSize of 5 becomes 6 with the one-byte prefix, rem is 2, and 2 padding
      // bytes give 8; a size of 300 becomes 304, which is already a multiple of 4.
      size += if (size < 254) 1 else 4
      val rem = size and 3
      size + (if (rem == 0) 0 else 4 - rem)
    } ?: 0) + (filter?.encodedSize ?: 0) + 12 + (offsetPeer?.encodedSize ?: 0) + 8
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SearchGlobal) return false
    if (folderId != other.folderId) return false
    if (q != other.q) return false
    if (filter != other.filter) return false
    if (minDate != other.minDate) return false
    if (maxDate != other.maxDate) return false
    if (offsetRate != other.offsetRate) return false
    if (offsetPeer != other.offsetPeer) return false
    if (offsetId != other.offsetId) return false
    if (limit != other.limit) return false
    return true
  }

  override fun encodeBody(stream: AbstractSerializedData) = with(Tl) {
    val flags = if (folderId != null) 1 else 0
    stream.writeInt32(flags)
    // folderId is written only when its flag bit is set, so a null folderId adds no word at all
    // rather than writing a zero.
    if (flags and 1 != 0) stream.writeInt32(folderId!!)
    stream.writeString(q)
    filter.encodeFull(stream)
    stream.writeInt32(minDate)
    stream.writeInt32(maxDate)
    stream.writeInt32(offsetRate)
    offsetPeer.encodeFull(stream)
    stream.writeInt32(offsetId)
    stream.writeInt32(limit)
  }

  override fun hashCode(): Int {
    var result = folderId?.hashCode() ?: 0
    result = 31 * result + q.hashCode()
    result = 31 * result + filter.hashCode()
    result = 31 * result + minDate
    result = 31 * result + maxDate
    result = 31 * result + offsetRate
    result = 31 * result + offsetPeer.hashCode()
    result = 31 * result + offsetId
    result = 31 * result + limit
    return result
  }

  /**
   * The reply is read as a full Messages value, not as a SearchGlobal.
   */
  override fun decodeResponse(stream: AbstractSerializedData): Messages = Messages.unsafeDecodeFull(stream)

  companion object : TlMessageDecoder<SearchGlobal> {
    override val constructor: Int get() = 0x4bc6589a.toInt()

    override fun unsafeDecodeBody(stream: AbstractSerializedData): SearchGlobal = with(Tl) {
      val flags = stream.readInt32(true)
      // Named arguments run in the order written, so this list must match the encodeBody order; q
      // throws if readString yields null.
      return SearchGlobal(
        folderId = if (flags and 1 != 0) stream.readInt32(true) else null,
        q = stream.readString(true)!!,
        filter = MessagesFilter.unsafeDecodeFull(stream),
        minDate = stream.readInt32(true),
        maxDate = stream.readInt32(true),
        offsetRate = stream.readInt32(true),
        offsetPeer = InputPeer.unsafeDecodeFull(stream),
        offsetId = stream.readInt32(true),
        limit = stream.readInt32(true)
      )
    }
  }
}
