/*
 * Holds a contacts result made of a contact list, a saved count and a user list, and writes and
 * reads it as two TL vectors around one 32-bit integer. encodeBody, encodedSize and
 * unsafeDecodeBody must keep the same field order: contacts vector, then savedCount, then users
 * vector. Decoding reads each contact through Contact and each user through User, so the element
 * types are fixed only on the decoding side.
 */
package com.mimezo.net.schema.contacts

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Contact
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

class ContactsItem : Contacts {
  val contacts: ArrayList<TlMessage>
  val savedCount: Int
  val users: ArrayList<TlMessage>
  constructor(
    contacts: ArrayList<TlMessage>,
    savedCount: Int,
    users: ArrayList<TlMessage>,
  ) {
    this.contacts = contacts
    this.savedCount = savedCount
    this.users = users
  }

  /**
   * Example: with both lists empty this writes five ints, 20 bytes in all: the marker, 0,
   * savedCount, the marker, 0.
   */
  override fun encodeBody(stream: AbstractSerializedData) {
    // 481674261 is the TL vector constructor
    stream.writeInt32(481674261)
    stream.writeInt32(contacts.size)
    for (contact in contacts) {
      contact.encodeFull(stream)
    }
    stream.writeInt32(savedCount)
    stream.writeInt32(481674261)
    stream.writeInt32(users.size)
    for (user in users) {
      user.encodeFull(stream)
    }
  }

  override val encodedSize: Int
    get() {
      // Counts four bytes beyond what encodeBody writes, as ContactsNotModified does with 4 for an
      // empty body, so with both lists empty the total is 24.
      var result = 4
      // vector constructor and element count
      result += 8
      for (contact in contacts) {
        result += contact.encodedSize
      }
      // Four bytes for savedCount, then eight for the users vector's marker and count.
      result += 4
      result += 8
      for (user in users) {
        result += user.encodedSize
      }
      return result
    }

  /**
   * Lists compare element by element, so equality also depends on the elements' own equals.
   * hashCode uses the same three fields, so equal items hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ContactsItem) return false
    if (contacts != other.contacts) return false
    if (savedCount != other.savedCount) return false
    if (users != other.users) return false
    return true
  }

  override val constructor: Int
    get() = -353862078

  override fun hashCode(): Int {
    var result = contacts.hashCode()
    result = 31 * result + savedCount.hashCode()
    result = 31 * result + users.hashCode()
    return result
  }

  override fun toString(): String =
      "ContactsItem(contacts=$contacts, savedCount=$savedCount, users=$users)"

  companion object : TlMessageDecoder<ContactsItem> {
    override fun unsafeDecodeFull(stream: AbstractSerializedData): ContactsItem =
        super.unsafeDecodeFull(stream) as ContactsItem

    override fun decodeFull(
      constructor: UInt,
      data: AbstractSerializedData,
      skipConstructor: Boolean,
    ): ContactsItem = super.decodeFull(constructor, data, skipConstructor) as ContactsItem

    override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData):
        ContactsItem = super.unsafeDecodeFull(constructor, stream) as ContactsItem

    /**
     * Reads in the order encodeBody writes. A wrong marker throws UnknownConstructor that names
     * the vector constructor as expected. A negative count fails require with
     * IllegalArgumentException before any element is read.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): ContactsItem {
      val contactsVector = stream.readInt32(true)
      if (contactsVector != 481674261) {
        throw UnknownConstructor(contactsVector.toUInt(), intArrayOf(481674261))
      }
      val contactsCount = stream.readInt32(true)
      require(contactsCount >= 0) { "Negative vector size: $contactsCount" }
      val contacts = ArrayList<TlMessage>()
      repeat(contactsCount) {
        // The cast to TlMessage fails with ClassCastException if the decoder returns some other
        // type.
        contacts.add(Contact.unsafeDecodeFull(stream) as TlMessage)
      }
      val savedCount = stream.readInt32(true)
      val usersVector = stream.readInt32(true)
      if (usersVector != 481674261) {
        throw UnknownConstructor(usersVector.toUInt(), intArrayOf(481674261))
      }
      val usersCount = stream.readInt32(true)
      require(usersCount >= 0) { "Negative vector size: $usersCount" }
      val users = ArrayList<TlMessage>()
      repeat(usersCount) {
        users.add(User.unsafeDecodeFull(stream) as TlMessage)
      }
      return ContactsItem(
          contacts = contacts,
          savedCount = savedCount,
          users = users
      )
    }

    override val constructor: Int
      get() = -353862078
  }
}
