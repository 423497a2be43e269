/*
 * Carries one page of calendar-style search results: totals and bounds, an optional
 * offsetIdOffset, and four lists of periods, messages, chats and users. encodeBody writes a flags
 * word, four Int32 fields, the optional field, then each list as a vector. The companion decoder
 * reads the same layout back and picks a decoder for each list by its element type. encodedSize
 * adds up the same pieces, and equals and hashCode cover every field, comparing the lists element
 * by element in order.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.Message
import com.mimezo.net.schema.SearchResultsCalendarPeriod
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

data class SearchResultsCalendar(val inexact: Boolean, val count: Int, val minDate: Int, val minMsgId: Int, val offsetIdOffset: Int?, val periods: ArrayList<TlMessage>, val messages: ArrayList<TlMessage>, val chats: ArrayList<TlMessage>, val users: ArrayList<TlMessage>) : TlType, TlMessage {

  override val constructor: Int get() = 0x147ee23c.toInt()

  /**
   * The 20 bytes cover flags, count, minDate, minMsgId and one more Int32 word; each vector adds 8
   * for its id and length on top of its elements, so an empty list still costs 8.
   */
  override val encodedSize: Int get() = with(Tl) {
    (offsetIdOffset?.let { 4 } ?: 0) + 20 + (periods?.sumBy { it.encodedSize }?.plus(8) ?: 0) + (messages?.sumBy { it.encodedSize }?.plus(8) ?: 0) + (chats?.sumBy { it.encodedSize }?.plus(8) ?: 0) + (users?.sumBy { it.encodedSize }?.plus(8) ?: 0)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SearchResultsCalendar) return false
    if (inexact != other.inexact) return false
    if (count != other.count) return false
    if (minDate != other.minDate) return false
    if (minMsgId != other.minMsgId) return false
    if (offsetIdOffset != other.offsetIdOffset) return false
    if (periods != other.periods) return false
    if (messages != other.messages) return false
    if (chats != other.chats) return false
    if (users != other.users) return false
    return true
  }

  override fun encodeBody(stream: AbstractSerializedData) = with(Tl) {
    // Bit 1 is inexact and bit 2 marks offsetIdOffset; for example, inexact with offsetIdOffset 5
    // gives flags 3, while neither gives 0.
    val flags = (if (inexact) 1 else 0) or (if (offsetIdOffset != null) 1 shl 1 else 0)
    stream.writeInt32(flags)
    stream.writeInt32(count)
    stream.writeInt32(minDate)
    stream.writeInt32(minMsgId)
    // The optional word sits between minMsgId and the first vector, so a reader that skipped the
    // flag check would read later fields from the wrong position.
    if (flags and 2 != 0) stream.writeInt32(offsetIdOffset!!)
    // each vector: vector constructor id, element count, then the elements
    stream.writeInt32(0x1cb5c415)
    // The size is written before the elements so the decoder knows how many to read; elements keep
    // their list order.
    stream.writeInt32(periods.size)
    for (period in periods) period.encodeFull(stream)
    stream.writeInt32(0x1cb5c415)
    stream.writeInt32(messages.size)
    for (message in messages) message.encodeFull(stream)
    stream.writeInt32(0x1cb5c415)
    stream.writeInt32(chats.size)
    for (chat in chats) chat.encodeFull(stream)
    stream.writeInt32(0x1cb5c415)
    stream.writeInt32(users.size)
    for (user in users) user.encodeFull(stream)
  }

  override fun hashCode(): Int {
    var result = inexact.hashCode()
    result = 31 * result + count
    result = 31 * result + minDate
    result = 31 * result + minMsgId
    result = 31 * result + (offsetIdOffset?.hashCode() ?: 0)
    result = 31 * result + periods.hashCode()
    result = 31 * result + messages.hashCode()
    result = 31 * result + chats.hashCode()
    result = 31 * result + users.hashCode()
    return result
  }

  companion object : TlMessageDecoder<SearchResultsCalendar> {
    override val constructor: Int get() = 0x147ee23c.toInt()

    override fun unsafeDecodeBody(stream: AbstractSerializedData): SearchResultsCalendar = with(Tl) {
      val flags = stream.readInt32(true)
      // Named arguments are evaluated in the order written, so these reads must follow the
      // encodeBody order exactly.
      return SearchResultsCalendar(
        inexact = (flags and 1) != 0,
        count = stream.readInt32(true),
        minDate = stream.readInt32(true),
        minMsgId = stream.readInt32(true),
        offsetIdOffset = if (flags and 2 != 0) stream.readInt32(true) else null,
        // each vector must start with the vector constructor id
        periods = run {
          val id = stream.readInt32(true)
          // A different leading word stops decoding with UnknownConstructor, which reports the id
          // seen and the one expected.
          if (id != 0x1cb5c415) throw UnknownConstructor(id.toUInt(), intArrayOf(0x1cb5c415))
          val length = stream.readInt32(true)
          // Without this check, repeat would run zero times and a negative length would quietly
          // decode as an empty list.
          require(length >= 0) { "Negative vector length: $length" }
          // Each element is read by SearchResultsCalendarPeriod's decoder; the messages, chats and
          // users vectors below repeat this pattern with Message, Chat and User.
          ArrayList<TlMessage>().apply { repeat(length) { add(SearchResultsCalendarPeriod.unsafeDecodeFull(stream)) } }
        },
        messages = run {
          val id = stream.readInt32(true)
          if (id != 0x1cb5c415) throw UnknownConstructor(id.toUInt(), intArrayOf(0x1cb5c415))
          val length = stream.readInt32(true)
          require(length >= 0) { "Negative vector length: $length" }
          ArrayList<TlMessage>().apply { repeat(length) { add(Message.unsafeDecodeFull(stream)) } }
        },
        chats = run {
          val id = stream.readInt32(true)
          if (id != 0x1cb5c415) throw UnknownConstructor(id.toUInt(), intArrayOf(0x1cb5c415))
          val length = stream.readInt32(true)
          require(length >= 0) { "Negative vector length: $length" }
          ArrayList<TlMessage>().apply { repeat(length) { add(Chat.unsafeDecodeFull(stream)) } }
        },
        users = run {
          val id = stream.readInt32(true)
          if (id != 0x1cb5c415) throw UnknownConstructor(id.toUInt(), intArrayOf(0x1cb5c415))
          val length = stream.readInt32(true)
          require(length >= 0) { "Negative vector length: $length" }
          ArrayList<TlMessage>().apply { repeat(length) { add(User.unsafeDecodeFull(stream)) } }
        }
      )
    }
  }
}
