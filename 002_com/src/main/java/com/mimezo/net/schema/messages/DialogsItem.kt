/*
 * Converts a dialogs result made of four lists (dialogs, messages, chats, users) to and from an
 * AbstractSerializedData stream, writing each list as a vector. encodeBody writes the vectors in a
 * fixed order, encodedSize adds up the same layout, and the companion decoder reads them back in
 * that order. A change to the field order in any one of the three must be matched in the other
 * two. Equality and hashing use the contents of the four lists.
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
 * The lists are mutable and typed only as TlMessage. The decoder fills them with Dialog, Message,
 * Chat and User results, but encoding simply calls encodeFull on whatever elements are present.
 */
class DialogsItem(
    public var dialogs: ArrayList<TlMessage>,
    public var messages: ArrayList<TlMessage>,
    public var chats: ArrayList<TlMessage>,
    public var users: ArrayList<TlMessage>,
) : Dialogs {
  // Each list is written as a vector: vector constructor 481674261, element count, then the elements.
  public override fun encodeBody(stream: AbstractSerializedData) {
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

  // 4 bytes for the constructor, plus 8 bytes of vector header and the elements for each list.
  public override val encodedSize: Int get() {
    // With all four lists empty, this gives 4 + 4 × 8 = 36 bytes.
    var size = 4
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

  /**
   * Lists are compared with ArrayList equality, so two items are equal only when every list has
   * the same elements in the same order.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DialogsItem) return false
    if (this.dialogs != other.dialogs) return false
    if (this.messages != other.messages) return false
    if (this.chats != other.chats) return false
    if (this.users != other.users) return false
    return true
  }

  public override fun hashCode(): Int {
    // Folds the four list hashes together with a factor of 31, over the same fields that equals
    // compares, so equal objects get equal hashes.
    var _hash = this.dialogs.hashCode()
    _hash = 31 * _hash + this.messages.hashCode()
    _hash = 31 * _hash + this.chats.hashCode()
    _hash = 31 * _hash + this.users.hashCode()
    return _hash
  }

  public override fun toString(): String =
      "DialogsItem(dialogs=$dialogs, messages=$messages, chats=$chats, users=$users)"

  public override val constructor: Int get() = 364538944

  public companion object : TlMessageDecoder<DialogsItem> {
    @Throws(UnknownConstructor::class, IOException::class)
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): DialogsItem {
      val dialogsVector = stream.readInt32(true)
      if (dialogsVector != 481674261) {
        throw UnknownConstructor(dialogsVector.toUInt(), intArrayOf(481674261))
      }
      // A count of zero yields an empty list and skips the loop below.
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
      return DialogsItem(dialogs, messages, chats, users)
    }

    @Throws(IOException::class)
    private fun readVectorCount(stream: AbstractSerializedData): Int {
      val count = stream.readInt32(true)
      if (count < 0) throw IOException("Negative vector size: $count")
      return count
    }

    public override val constructor: Int get() = 364538944
  }
}
