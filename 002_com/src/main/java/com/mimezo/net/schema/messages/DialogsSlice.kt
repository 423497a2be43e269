/*
 * Converts a partial dialogs result to and from an AbstractSerializedData stream: a leading int
 * count followed by four vectors of dialogs, messages, chats and users. The layout is the same as
 * DialogsItem's with the count added in front. encodeBody, encodedSize and the companion decoder
 * must all keep this same field order. Equality and hashing cover the count and all four lists.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.Dialog
import com.mimezo.net.schema.Message
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

/**
 * count is stored apart from the list sizes and is never checked against them, so it can differ
 * from dialogs.size.
 */
class DialogsSlice(
    public var count: Int,
    public var dialogs: ArrayList<TlMessage>,
    public var messages: ArrayList<TlMessage>,
    public var chats: ArrayList<TlMessage>,
    public var users: ArrayList<TlMessage>,
) : Dialogs {
  // Each list is written as a vector: vector constructor 481674261, element count, then the elements.
  public override fun encodeBody(stream: AbstractSerializedData) {
    // The count goes first, ahead of the vectors, matching the first read in unsafeDecodeBody.
    stream.writeInt32(count)
    stream.writeInt32(481674261)
    stream.writeInt32(dialogs.size)
    for (item in dialogs) item.encodeFull(stream)
    stream.writeInt32(481674261)
    stream.writeInt32(messages.size)
    for (item in messages) item.encodeFull(stream)
    stream.writeInt32(481674261)
    stream.writeInt32(chats.size)
    for (item in chats) item.encodeFull(stream)
    stream.writeInt32(481674261)
    stream.writeInt32(users.size)
    for (item in users) item.encodeFull(stream)
  }

  // 8 bytes for the constructor and count, plus 8 bytes of vector header and the elements for each list.
  public override val encodedSize: Int get() {
    // With all lists empty, this gives 8 + 4 × 8 = 40 bytes.
    var size = 8
    size += 8
    for (item in dialogs) size += item.encodedSize
    size += 8
    for (item in messages) size += item.encodedSize
    size += 8
    for (item in chats) size += item.encodedSize
    size += 8
    for (item in users) size += item.encodedSize
    return size
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DialogsSlice) return false
    if (this.count != other.count) return false
    if (this.dialogs != other.dialogs) return false
    if (this.messages != other.messages) return false
    if (this.chats != other.chats) return false
    if (this.users != other.users) return false
    return true
  }

  public override fun hashCode(): Int {
    // Starts from count, then folds in each list with a factor of 31, covering the same fields
    // that equals checks.
    var _hash = this.count.hashCode()
    _hash = 31 * _hash + this.dialogs.hashCode()
    _hash = 31 * _hash + this.messages.hashCode()
    _hash = 31 * _hash + this.chats.hashCode()
    _hash = 31 * _hash + this.users.hashCode()
    return _hash
  }

  public override fun toString(): String =
      "DialogsSlice(count=$count, dialogs=$dialogs, messages=$messages, chats=$chats, users=$users)"

  public override val constructor: Int get() = 1910543603

  public companion object : TlMessageDecoder<DialogsSlice> {
    @Throws(UnknownConstructor::class, IOException::class)
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): DialogsSlice {
      val count = stream.readInt32(true)
      val dialogsVector = stream.readInt32(true)
      if (dialogsVector != 481674261) {
        throw UnknownConstructor(dialogsVector.toUInt(), intArrayOf(481674261))
      }
      val dialogsCount = readVectorCount(stream)
      val dialogs = ArrayList<TlMessage>()
      for (index in 0 until dialogsCount) {
        dialogs.add(Dialog.unsafeDecodeFull(stream) as TlMessage)
      }
      val messagesVector = stream.readInt32(true)
      if (messagesVector != 481674261) {
        throw UnknownConstructor(messagesVector.toUInt(), intArrayOf(481674261))
      }
      val messagesCount = readVectorCount(stream)
      val messages = ArrayList<TlMessage>()
      for (index in 0 until messagesCount) {
        messages.add(Message.unsafeDecodeFull(stream) as TlMessage)
      }
      val chatsVector = stream.readInt32(true)
      if (chatsVector != 481674261) {
        throw UnknownConstructor(chatsVector.toUInt(), intArrayOf(481674261))
      }
      val chatsCount = readVectorCount(stream)
      val chats = ArrayList<TlMessage>()
      for (index in 0 until chatsCount) {
        chats.add(Chat.unsafeDecodeFull(stream) as TlMessage)
      }
      val usersVector = stream.readInt32(true)
      if (usersVector != 481674261) {
        throw UnknownConstructor(usersVector.toUInt(), intArrayOf(481674261))
      }
      val usersCount = readVectorCount(stream)
      val users = ArrayList<TlMessage>()
      for (index in 0 until usersCount) {
        users.add(User.unsafeDecodeFull(stream) as TlMessage)
      }
      return DialogsSlice(count, dialogs, messages, chats, users)
    }

    @Throws(IOException::class)
    private fun readVectorCount(stream: AbstractSerializedData): Int {
      // A negative count would make 0 until count an empty range and silently yield an empty list.
      // Throwing an IOException halts decoding instead.
      val count = stream.readInt32(true)
      if (count < 0) throw IOException("Negative vector size: $count")
      return count
    }

    /**
     * Matches the instance-level constructor, so the decoder and its instances report the same
     * identifier.
     */
    public override val constructor: Int get() = 1910543603
  }
}
