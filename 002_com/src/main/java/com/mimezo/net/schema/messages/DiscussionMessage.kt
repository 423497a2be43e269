/*
 * Holds a discussion-message result as a TL object and moves it to and from an
 * AbstractSerializedData stream. encodeBody writes a flags word whose bits 0 to 2 mark which of
 * maxId, readInboxMaxId and readOutboxMaxId are present. It then writes the messages vector, the
 * present optional IDs, unreadCount, and the chats and users vectors, and the companion's
 * unsafeDecodeBody reads the same fields in the same order. encodedSize must stay in step with
 * encodeBody, and equals and hashCode cover all seven fields.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.Message
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Represents the data for a group's discussion message comments
 *
 * @property messages Messages
 * @property maxId Last message ID
 * @property readInboxMaxId Position up to which all incoming messages are read.
 * @property readOutboxMaxId Position up to which all outgoing messages are read.
 * @property unreadCount Number of unread messages
 * @property chats Chats
 * @property users Users
 */
public class DiscussionMessage(
  public var messages: ArrayList<TlMessage>,
  public var maxId: Int?,
  public var readInboxMaxId: Int?,
  public var readOutboxMaxId: Int?,
  public var unreadCount: Int,
  public var chats: ArrayList<TlMessage>,
  public var users: ArrayList<TlMessage>,
) : TlType,
    TlMessage {
  /**
   * Field order here is the wire order unsafeDecodeBody expects, so moving a write breaks
   * decoding. Example: with only maxId and readOutboxMaxId set, flags = 1 or 4 = 5, and two
   * optional ints follow the messages vector.
   */
  override fun encodeBody(stream: AbstractSerializedData) {
    var flags = 0
    if (maxId != null) {
      flags = flags or (1 shl 0)
    }
    if (this.readInboxMaxId != null) {
      flags = flags or (1 shl 1)
    }
    if (this.readOutboxMaxId != null) {
      flags = flags or (1 shl 2)
    }
    stream.writeInt32(flags)
    // vector constructor, element count, then each element
    stream.writeInt32(481674261)
    stream.writeInt32(messages.size)
    // An empty list still writes the vector header and a count of 0.
    for (message in messages) {
      message.encodeFull(stream)
    }
    // Optional IDs are written only when non-null and in bit order, so they match the flags
    // computed above.
    if (maxId != null) {
      stream.writeInt32(maxId!!)
    }
    if (this.readInboxMaxId != null) {
      stream.writeInt32(readInboxMaxId!!)
    }
    if (this.readOutboxMaxId != null) {
      stream.writeInt32(readOutboxMaxId!!)
    }
    stream.writeInt32(unreadCount)
    stream.writeInt32(481674261)
    stream.writeInt32(chats.size)
    for (chat in chats) {
      chat.encodeFull(stream)
    }
    stream.writeInt32(481674261)
    stream.writeInt32(users.size)
    for (user in users) {
      user.encodeFull(stream)
    }
  }

  /**
   * The initial 8 counts the flags word plus 4 bytes that encodeBody does not write itself. Each
   * optional ID adds 4, each vector adds 8 for its header and count, and unreadCount adds 4.
   * Example: no optional IDs and all lists empty gives 8+8+4+8+8 = 36.
   */
  override val encodedSize: Int get() {
    var size = 8 + (if (maxId != null) 4 else 0) + (if (this.readInboxMaxId != null) 4 else 0) +
      (if (this.readOutboxMaxId != null) 4 else 0)
    // each vector adds its constructor and element count
    size += 8
    for (message in messages) {
      size += message.encodedSize
    }
    size += 4
    size += 8
    for (chat in chats) {
      size += chat.encodedSize
    }
    size += 8
    for (user in users) {
      size += user.encodedSize
    }
    return size
  }

  /**
   * Lists compare element by element through ArrayList.equals, so equal contents in the same order
   * count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DiscussionMessage) return false

    if (messages != other.messages) return false
    if (maxId != other.maxId) return false
    if (readInboxMaxId != other.readInboxMaxId) return false
    if (readOutboxMaxId != other.readOutboxMaxId) return false
    if (unreadCount != other.unreadCount) return false
    if (chats != other.chats) return false
    if (users != other.users) return false

    return true
  }

  /**
   * Folds the same seven fields as equals with a multiplier of 31, and a null optional ID
   * contributes 0.
   */
  override fun hashCode(): Int {
    var result = messages.hashCode()
    result = 31 * result + (maxId?.hashCode() ?: 0)
    result = 31 * result + (this.readInboxMaxId?.hashCode() ?: 0)
    result = 31 * result + (this.readOutboxMaxId?.hashCode() ?: 0)
    result = 31 * result + unreadCount
    result = 31 * result + chats.hashCode()
    result = 31 * result + users.hashCode()
    return result
  }

  /**
   * Must equal the companion's constructor value so that encoding and decoding name the same type.
   */
  override val constructor: Int get() = -1506535550

  override fun toString(): String =
    "DiscussionMessage(messages=$messages, maxId=${maxId}, readInboxMaxId=${this.readInboxMaxId}," +
      " readOutboxMaxId=${this.readOutboxMaxId}, unreadCount=$unreadCount, chats=$chats," +
      " users=$users)"

  public companion object : TlMessageDecoder<DiscussionMessage> {
    override val constructor: Int get() = -1506535550

    /**
     * Each vector header is checked against 481674261, and any other value throws
     * UnknownConstructor. A count of zero or less yields an empty list, because 0 until count is
     * then empty.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): DiscussionMessage {
      val firstField = stream.readInt32(true)
      val hasMaxId: Boolean = (firstField and (1 shl 0)) != 0
      val hasReadInboxMaxId: Boolean = (firstField and (1 shl 1)) != 0
      val hasReadOutboxMaxId: Boolean = (firstField and (1 shl 2)) != 0
      val messagesConstructor = stream.readInt32(true)
      if (messagesConstructor != 481674261) {
        throw UnknownConstructor(messagesConstructor.toUInt(), intArrayOf(481674261))
      }
      val messagesCount = stream.readInt32(true)
      val messages = ArrayList<TlMessage>()
      for (i in 0 until messagesCount) {
        // Elements are decoded as Message, Chat and User in turn, and the cast to TlMessage lets
        // them fill the ArrayList<TlMessage> fields.
        messages.add(Message.unsafeDecodeFull(stream) as TlMessage)
      }
      // An optional ID is read only when its flag bit is set; otherwise it stays null and no bytes
      // are consumed.
      val maxId: Int? = if (hasMaxId) {
        stream.readInt32(true)
      } else {
        null
      }
      val readInboxMaxId: Int? = if (hasReadInboxMaxId) {
        stream.readInt32(true)
      } else {
        null
      }
      val readOutboxMaxId: Int? = if (hasReadOutboxMaxId) {
        stream.readInt32(true)
      } else {
        null
      }
      val unreadCount = stream.readInt32(true)
      val chatsConstructor = stream.readInt32(true)
      if (chatsConstructor != 481674261) {
        throw UnknownConstructor(chatsConstructor.toUInt(), intArrayOf(481674261))
      }
      val chatsCount = stream.readInt32(true)
      val chats = ArrayList<TlMessage>()
      for (i in 0 until chatsCount) {
        chats.add(Chat.unsafeDecodeFull(stream) as TlMessage)
      }
      val usersConstructor = stream.readInt32(true)
      if (usersConstructor != 481674261) {
        throw UnknownConstructor(usersConstructor.toUInt(), intArrayOf(481674261))
      }
      val usersCount = stream.readInt32(true)
      val users = ArrayList<TlMessage>()
      for (i in 0 until usersCount) {
        users.add(User.unsafeDecodeFull(stream) as TlMessage)
      }
      return DiscussionMessage(messages, maxId, readInboxMaxId, readOutboxMaxId, unreadCount, chats, users)
    }
  }
}
