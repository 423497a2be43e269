/*
 * Represents one channel difference carrying a pts value, an optional timeout and four lists (new
 * messages, other updates, chats, users), and converts it to and from the binary stream.
 * encodeBody writes a flags word, pts, the timeout only when present, then the four vectors. The
 * companion's unsafeDecodeBody reads them back in the same order, so any layout change must be
 * made in encodeBody, encodedSize and the decoder together.
 */
package com.mimezo.net.schema.updates

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.Message
import com.mimezo.net.schema.Update
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

public class ChannelDifferenceItem(
  public val `final`: Boolean,
  public var pts: Int,
  public val timeout: Int?,
  public val newMessages: ArrayList<TlMessage>,
  public val otherUpdates: ArrayList<TlMessage>,
  public val chats: ArrayList<TlMessage>,
  public val users: ArrayList<TlMessage>
) : ChannelDifference {
  override fun encodeBody(stream: AbstractSerializedData): Unit {
    // Flag value 1 carries final and value 2 marks that a timeout word follows; for example
    // final=true with timeout=30 gives flags 3, and final=false with no timeout gives 0.
    val flags = (if (`final`) 1 else 0) or (if (timeout != null) 2 else 0)
    stream.writeInt32(flags)
    stream.writeInt32(pts)
    if (timeout != null) {
      // Written only when flag value 2 is set, which is the only cue the decoder has to read it.
      stream.writeInt32(timeout)
    }
    // Each vector: vector constructor id, element count, then the elements
    stream.writeInt32(481674261)
    stream.writeInt32(newMessages.size)
    for (item in newMessages) {
      item.encodeFull(stream)
    }
    stream.writeInt32(481674261)
    stream.writeInt32(otherUpdates.size)
    for (item in otherUpdates) {
      item.encodeFull(stream)
    }
    stream.writeInt32(481674261)
    stream.writeInt32(chats.size)
    for (item in chats) {
      item.encodeFull(stream)
    }
    stream.writeInt32(481674261)
    stream.writeInt32(users.size)
    for (item in users) {
      item.encodeFull(stream)
    }
  }

  /**
   * Must equal the bytes this object produces; the fixed 12 is 4 bytes more than the flags and pts
   * words encodeBody writes. Example: timeout set, two new messages of 20 bytes each and the other
   * lists empty gives 12+4+(8+40)+8+8+8 = 88.
   */
  override val encodedSize: Int get() {
    var size = 0
    size += 12
    size += if (timeout == null) 0 else 4
    // Each vector adds 8 bytes for its constructor id and count
    size += 8 + newMessages.sumOf { it.encodedSize }
    size += 8 + otherUpdates.sumOf { it.encodedSize }
    size += 8 + chats.sumOf { it.encodedSize }
    size += 8 + users.sumOf { it.encodedSize }
    return size
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChannelDifferenceItem) return false

    // Lists compare element by element in order, so equal items in another order make the objects
    // unequal.
    return (final === other.final &&
        pts === other.pts &&
        timeout == other.timeout &&
        newMessages == other.newMessages &&
        otherUpdates == other.otherUpdates &&
        chats == other.chats &&
        users == other.users)
  }

  public override val constructor: Int get() = 543450958

  public override fun hashCode(): Int {
    var result = final.hashCode()
    result = 31 * result + pts.hashCode()
    // A null timeout contributes 0, keeping the hash consistent with equals.
    result = 31 * result + (timeout?.hashCode() ?:0)
    result = 31 * result + newMessages.hashCode()
    result = 31 * result + otherUpdates.hashCode()
    result = 31 * result + chats.hashCode()
    result = 31 * result + users.hashCode()
    return result
  }

  public override fun toString(): String = """ChannelDifferenceItem(final=${`final`}, pts=${pts}, timeout=${timeout}, newMessages=${newMessages}, otherUpdates=${otherUpdates}, chats=${chats}, users=${users})"""

  public companion object : TlMessageDecoder<ChannelDifferenceItem> {
    override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelDifferenceItem {
      val flags = stream.readInt32(true)
      val `final` = (flags and 1) != 0
      val flag1 = (flags and 2) != 0
      val pts = stream.readInt32(true)
      val timeout = if (flag1) stream.readInt32(true) else null

      val newMessagesId = stream.readInt32(true)
      // Every vector must start with the vector constructor id; any other word throws
      // UnknownConstructor with the found id and the one expected id.
      if (newMessagesId != 481674261) {
        throw UnknownConstructor(newMessagesId.toUInt(), intArrayOf(481674261))
      }
      val newMessagesCount = stream.readInt32(true)
      // A negative count fails the require in vectorFor with IllegalArgumentException; a count of
      // 0 gives an empty list and skips the loop.
      val newMessages = vectorFor(newMessagesCount)
      for (i in 0 until newMessagesCount) {
        // Each list uses its own schema decoder, Message here and Update, Chat and User below, but
        // all are stored as TlMessage.
        newMessages.add(Message.unsafeDecodeFull(stream))
      }

      val otherUpdatesId = stream.readInt32(true)
      if (otherUpdatesId != 481674261) {
        throw UnknownConstructor(otherUpdatesId.toUInt(), intArrayOf(481674261))
      }
      val otherUpdatesCount = stream.readInt32(true)
      val otherUpdates = vectorFor(otherUpdatesCount)
      for (i in 0 until otherUpdatesCount) {
        otherUpdates.add(Update.unsafeDecodeFull(stream))
      }

      val chatsId = stream.readInt32(true)
      if (chatsId != 481674261) {
        throw UnknownConstructor(chatsId.toUInt(), intArrayOf(481674261))
      }
      val chatsCount = stream.readInt32(true)
      val chats = vectorFor(chatsCount)
      for (i in 0 until chatsCount) {
        chats.add(Chat.unsafeDecodeFull(stream))
      }

      val usersId = stream.readInt32(true)
      if (usersId != 481674261) {
        throw UnknownConstructor(usersId.toUInt(), intArrayOf(481674261))
      }
      val usersCount = stream.readInt32(true)
      val users = vectorFor(usersCount)
      for (i in 0 until usersCount) {
        users.add(User.unsafeDecodeFull(stream))
      }

      return ChannelDifferenceItem(`final`, pts, timeout, newMessages, otherUpdates, chats,
          users)
    }

    private fun vectorFor(count: Int): ArrayList<TlMessage> {
      require(count >= 0) { "Invalid vector size: $count" }
      return ArrayList<TlMessage>()
    }

    public override val constructor: Int
      get() = 543450958
  }
}
