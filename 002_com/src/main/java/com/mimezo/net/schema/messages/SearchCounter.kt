/*
 * Holds a count of search matches for one messages filter and moves it to and from an
 * AbstractSerializedData stream. encodeBody writes a flags word, the filter through its own
 * encodeFull, then count, and the companion decoder reads those three items back in the same
 * order, so the two must change together.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.schema.MessagesFilter
import com.mimezo.tgnet.AbstractSerializedData

data class SearchCounter(val inexact: Boolean, val filter: MessagesFilter, val count: Int) : TlType, TlMessage {

  override val constructor: Int get() = 0xe844ebff.toInt()

  override val encodedSize: Int get() = with(Tl) {
    (filter?.encodedSize ?: 0) + 12
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SearchCounter) return false
    if (inexact != other.inexact) return false
    if (filter != other.filter) return false
    if (count != other.count) return false
    return true
  }

  override fun encodeBody(stream: AbstractSerializedData) = with(Tl) {
    // inexact travels as bit value 2, so true writes 2 and false writes 0; decoding tests only
    // that bit and ignores the others.
    stream.writeInt32((if (inexact) 2 else 0))
    filter.encodeFull(stream)
    stream.writeInt32(count)
  }

  override fun hashCode(): Int {
    var result = inexact.hashCode()
    result = 31 * result + filter.hashCode()
    result = 31 * result + count
    return result
  }

  companion object : TlMessageDecoder<SearchCounter> {
    override val constructor: Int get() = 0xe844ebff.toInt()

    override fun unsafeDecodeBody(stream: AbstractSerializedData): SearchCounter = with(Tl) {
      val flags = stream.readInt32(true)
      return SearchCounter(
        inexact = (flags and 2) != 0,
        filter = MessagesFilter.unsafeDecodeFull(stream),
        count = stream.readInt32(true)
      )
    }
  }
}
