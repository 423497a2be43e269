/*
 * Models a result that holds three lists (events, chats and users), each serialized as a vector.
 * encodeBody writes the vectors in that fixed order, and encodedSize sums the same layout. The
 * companion reads them back in the same order and decodes the elements with the
 * ChannelAdminLogEvent, Chat and User decoders respectively. It is a TlType with no response to
 * decode. Equality and hashing compare all three lists element by element, so the order of entries
 * matters.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.ChannelAdminLogEvent
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

public class AdminLogResults(
  public var events: ArrayList<TlMessage>,
  public var chats: ArrayList<TlMessage>,
  public var users: ArrayList<TlMessage>,
) : TlType,
    TlMessage {
  public override fun encodeBody(stream: AbstractSerializedData) {
    // Each vector: constructor, element count, then each element
    stream.writeInt32(0x1CB5C415)
    // The written count must match the loop, because the decoder reads exactly this many elements
    // after the count before it expects the next vector header.
    stream.writeInt32(events.size)
    for (event in events) {
      event.encodeFull(stream)
    }
    stream.writeInt32(0x1CB5C415)
    stream.writeInt32(chats.size)
    for (chat in chats) {
      chat.encodeFull(stream)
    }
    stream.writeInt32(0x1CB5C415)
    stream.writeInt32(users.size)
    for (user in users) {
      user.encodeFull(stream)
    }
  }

  public override val encodedSize: Int get() {
    // Starts at 4 for one 32-bit value beyond the body; with three empty lists the total is 4 + 3
    // × 8 = 28 bytes.
    var result = 4
    // Each vector: constructor and count, then the elements
    var eventsSize = 8
    for (event in events) {
      eventsSize += event.encodedSize
    }
    result += eventsSize
    var chatsSize = 8
    for (chat in chats) {
      chatsSize += chat.encodedSize
    }
    result += chatsSize
    var usersSize = 8
    for (user in users) {
      usersSize += user.encodedSize
    }
    result += usersSize

    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AdminLogResults) return false

    if (events != other.events) return false
    if (chats != other.chats) return false
    if (users != other.users) return false

    return true
  }

  public override fun hashCode(): Int {
    // Folds the three list hashes in the same order that equals compares them, so equal results
    // always hash alike.
    var result = events.hashCode()
    result = 31 * result + chats.hashCode()
    result = 31 * result + users.hashCode()
    return result
  }

  public override fun toString(): String = "AdminLogResults(events=$events, chats=$chats, users=$users)"

  public override val constructor: Int get() = Companion.constructor

  public companion object : TlMessageDecoder<AdminLogResults> {
    public override val constructor: Int = 0xED8AF74D.toInt()

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): AdminLogResults {
      // Each vector header is checked before its count is read; a mismatched value throws
      // UnknownConstructor with the expected constructor, and decoding of the rest stops.
      val eventsConstructor = stream.readInt32(true)
      if (eventsConstructor != 0x1CB5C415) {
        throw UnknownConstructor(eventsConstructor.toUInt(), intArrayOf(0x1CB5C415))
      }
      val eventsCount = stream.readInt32(true)
      // Each count read from the stream sizes its list directly; a negative count makes the
      // ArrayList constructor throw IllegalArgumentException.
      val events = ArrayList<TlMessage>(eventsCount)
      for (i in 0 until eventsCount) {
        events.add(ChannelAdminLogEvent.unsafeDecodeFull(stream))
      }
      val chatsConstructor = stream.readInt32(true)
      if (chatsConstructor != 0x1CB5C415) {
        throw UnknownConstructor(chatsConstructor.toUInt(), intArrayOf(0x1CB5C415))
      }
      val chatsCount = stream.readInt32(true)
      val chats = ArrayList<TlMessage>(chatsCount)
      for (i in 0 until chatsCount) {
        chats.add(Chat.unsafeDecodeFull(stream))
      }
      val usersConstructor = stream.readInt32(true)
      if (usersConstructor != 0x1CB5C415) {
        throw UnknownConstructor(usersConstructor.toUInt(), intArrayOf(0x1CB5C415))
      }
      val usersCount = stream.readInt32(true)
      val users = ArrayList<TlMessage>(usersCount)
      for (i in 0 until usersCount) {
        users.add(User.unsafeDecodeFull(stream))
      }

      // The lists are handed over as built, in the same events, chats, users order that the
      // encoder writes.
      return AdminLogResults(events, chats, users)
    }
  }
}
