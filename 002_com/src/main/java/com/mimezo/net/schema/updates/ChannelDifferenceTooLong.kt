/*
 * Represents a channel difference that carries a Dialog instead of a pts value, plus an optional
 * timeout and lists of messages, chats and users, and converts it to and from the binary stream.
 * encodeBody writes flags, the timeout only when present, the dialog in full, then three vectors.
 * unsafeDecodeBody reads them back in that order, so encodeBody, encodedSize and the decoder must
 * change together.
 */
package com.mimezo.net.schema.updates

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.Dialog
import com.mimezo.net.schema.Message
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

public class ChannelDifferenceTooLong(
  public val `final`: Boolean,
  public val timeout: Int?,
  public val dialog: Dialog,
  public val messages: ArrayList<TlMessage>,
  public val chats: ArrayList<TlMessage>,
  public val users: ArrayList<TlMessage>
) : ChannelDifference {
  override fun encodeBody(stream: AbstractSerializedData): Unit {
    // Same flag layout as ChannelDifferenceItem: value 1 for final, value 2 when a timeout
    // follows, so final=false with timeout=10 gives flags 2.
    val flags = (if (`final`) 1 else 0) or (if (timeout != null) 2 else 0)
    stream.writeInt32(flags)
    if (timeout != null) {
      stream.writeInt32(timeout)
    }
    // The dialog goes between the timeout and the vectors; the decoder reads it at the same point
    // through Dialog.unsafeDecodeFull.
    dialog.encodeFull(stream)
    // Each vector: vector constructor id, element count, then the elements
    stream.writeInt32(481674261)
    stream.writeInt32(messages.size)
    for (item in messages) {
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
   * The fixed 8 is 4 bytes more than the flags word encodeBody writes. Example: no timeout, a
   * 40-byte dialog, one 24-byte message and no chats or users gives 8+0+40+(8+24)+8+8 = 96.
   */
  override val encodedSize: Int get() {
    var size = 0
    size += 8
    size += if (timeout == null) 0 else 4
    size += dialog.encodedSize
    // Each vector adds 8 bytes for its constructor id and count
    size += 8 + messages.sumOf { it.encodedSize }
    size += 8 + chats.sumOf { it.encodedSize }
    size += 8 + users.sumOf { it.encodedSize }
    return size
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChannelDifferenceTooLong) return false

    // The dialog is compared with its own equals; the lists compare element by element in order.
    return (final === other.final &&
        timeout == other.timeout &&
        dialog == other.dialog &&
        messages == other.messages &&
        chats == other.chats &&
        users == other.users)
  }

  public override val constructor: Int get() = -1531132162

  public override fun hashCode(): Int {
    var result = final.hashCode()
    result = 31 * result + (timeout?.hashCode() ?:0)
    result = 31 * result + dialog.hashCode()
    result = 31 * result + messages.hashCode()
    result = 31 * result + chats.hashCode()
    result = 31 * result + users.hashCode()
    return result
  }

  public override fun toString(): String = """ChannelDifferenceTooLong(final=${`final`}, timeout=${timeout}, dialog=${dialog}, messages=${messages}, chats=${chats}, users=${users})"""

  public companion object : TlMessageDecoder<ChannelDifferenceTooLong> {
    override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelDifferenceTooLong {
      val flags = stream.readInt32(true)
      val `final` = (flags and 1) != 0
      val flag1 = (flags and 2) != 0
      // The timeout word is read only when flag value 2 is set; otherwise timeout stays null and
      // the next word is taken as the start of the dialog.
      val timeout = if (flag1) stream.readInt32(true) else null
      val dialog = Dialog.unsafeDecodeFull(stream)

      val messagesId = stream.readInt32(true)
      // A wrong vector id throws UnknownConstructor before the count is read, naming the found id
      // and the expected one.
      if (messagesId != 481674261) {
        throw UnknownConstructor(messagesId.toUInt(), intArrayOf(481674261))
      }
      val messagesCount = stream.readInt32(true)
      val messages = vectorFor(messagesCount)
      for (i in 0 until messagesCount) {
        messages.add(Message.unsafeDecodeFull(stream))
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

      return ChannelDifferenceTooLong(`final`, timeout, dialog, messages, chats, users)
    }

    private fun vectorFor(count: Int): ArrayList<TlMessage> {
      // Rejects negative counts with IllegalArgumentException; the returned list starts empty and
      // the caller's loop fills it.
      require(count >= 0) { "Invalid vector size: $count" }
      return ArrayList<TlMessage>()
    }

    public override val constructor: Int
      get() = -1531132162
  }
}
