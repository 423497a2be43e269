/*
 * Holds a message text, a list of entities, an author and a date, and moves them to and from a
 * serialized stream. encodeBody writes the fields in a fixed order. encodedSize counts that output
 * plus one leading 32-bit word. The companion's unsafeDecodeBody reads the fields back in the same
 * order, so all three must change together.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlMessageEncoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.MessageEntity
import com.mimezo.tgnet.AbstractSerializedData

// Size of a TL string: length prefix, bytes and padding.
private fun tlStringSize(value: String): Int {
  // Adds a prefix of one byte below 254 or four bytes from 254 up, then rounds up to a multiple of
  // four: a value of 5 becomes 6, its remainder is 2, and the result is 8.
  var size = TlString.encodedSize(value)
  size += if (size < 254) 1 else 4
  val remainder = size and 3
  return size + if (remainder == 0) 0 else 4 - remainder
}

public data class UserInfoItem constructor(
  public var message: String,
  public var entities: ArrayList<Any>,
  public var author: String,
  public var date: Int,
) : UserInfo {
  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeString(message)
    // Vector: constructor id, element count, then each element in full
    stream.writeInt32(481674261)
    stream.writeInt32(entities.size)
    for (entity in entities) {
      (entity as TlMessageEncoder).encodeFull(stream)
    }
    stream.writeString(author)
    stream.writeInt32(date)
  }

  override val encodedSize: Int get() {
    var resultSize = 4
    resultSize += tlStringSize(message)
    // Eight bytes cover the vector id and the element count that are written before the elements.
    var entitiesSize = 8
    for (entity in entities) {
      entitiesSize += (entity as TlMessage).encodedSize
    }
    resultSize += entitiesSize
    resultSize += tlStringSize(author)
    resultSize += 4
    return resultSize
  }

  override fun toString(): String = "UserInfoItem(message=$message, entities=$entities, author=$author, date=$date)"

  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + message.hashCode()
    result = 31 * result + entities.hashCode()
    result = 31 * result + author.hashCode()
    result = 31 * result + date
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserInfoItem) return false
    if (message != other.message) return false
    if (entities != other.entities) return false
    if (author != other.author) return false
    if (date != other.date) return false
    return true
  }

  override val constructor: Int get() = 32192344

  public companion object : TlMessageDecoder<UserInfoItem> {
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): UserInfoItem {
      val message = stream.readString(true)
      val vectorConstructor = stream.readInt32(true)
      // Any other leading word stops decoding with UnknownConstructor, which reports the value
      // read as unsigned next to the expected one.
      if (vectorConstructor != 481674261) {
        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
      }
      val count = stream.readInt32(true)
      val entities = ArrayList<Any>()
      // A zero or negative count gives an empty range, so the list stays empty.
      for (index in 0 until count) {
        entities.add(MessageEntity.unsafeDecodeFull(stream))
      }
      val author = stream.readString(true)
      val date = stream.readInt32(true)
      // The !! throws NullPointerException if either string read came back null.
      return UserInfoItem(message = message!!, entities = entities, author = author!!, date = date)
    }

    public override val constructor: Int get() = 32192344
  }
}
