/*
 * Holds a search-string filter for channel participants and moves it to and from the stream.
 * encodeBody writes only the string. The companion decoder reads the string back and builds a new
 * instance, using the same constructor id as the instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

data class ChannelParticipantsSearch(
  val q: String,
) : ChannelParticipantsFilter {
  override val constructor: Int = 106343499

  override val encodedSize: Int
    get() {
      // String length prefix is one byte below 254, four bytes otherwise; the whole is padded to 4 bytes.
      var size = TlString.encodedSize(q)
      size += if (size < 254) 1 else 4
      val remainder = size and 3
      val padding = if (remainder != 0) 4 - remainder else 0
      // The leading 4 covers the constructor id. For example, if TlString.encodedSize gives 5,
      // size becomes 6, the remainder is 2, padding is 2, and the total is 12.
      return 4 + size + padding
    }

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeString(q)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChannelParticipantsSearch) return false
    if (q != other.q) return false
    return true
  }

  override fun hashCode(): Int = q.hashCode()

  override fun toString(): String =
    "ChannelParticipantsSearch(" +
      "q=$q" +
      ")"

  companion object : TlMessageDecoder<ChannelParticipantsSearch> {
    override val constructor: Int = 106343499

    override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelParticipantsSearch {
      // The !! throws if readString yields null, so a missing string fails the decode instead of
      // giving a null query.
      val q = stream.readString(true)!!

      return ChannelParticipantsSearch(q)
    }

  }
}
