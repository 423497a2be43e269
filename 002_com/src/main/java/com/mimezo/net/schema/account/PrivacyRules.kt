/*
 * Holds a result made of three lists (privacy rules, chats and users) and converts it to and from
 * the wire. Each list is written as a vector: the fixed vector id 481674261, then the element
 * count, then each element in full. encodeBody, encodedSize and unsafeDecodeBody all walk the
 * lists in the order rules, chats, users, and unsafeDecodeBody rejects any list not opened by that
 * id.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.TlVector
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.PrivacyRule
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

import java.io.IOException
import java.util.ArrayList

public data class PrivacyRules(
  public var rules: ArrayList<PrivacyRule>,
  public var chats: ArrayList<Chat>,
  public var users: ArrayList<User>,
) : TlType, TlMessage {
  /**
   * Starts at 4 fixed bytes, which encodeBody does not write itself, then adds 8 per list for the
   * vector id and count plus every element's size; with three empty lists the result is 4 + 8 + 8
   * + 8 = 28.
   */
  public override val encodedSize: Int get() {
    val vector = TlVector
    var fieldSize = 4
    run {
      var vectorSize = 8
      val iterator = rules.iterator()
      while (iterator.hasNext()) {
        vectorSize += iterator.next().encodedSize
	  }
      val vector__size = vectorSize
      fieldSize += vector__size
    }
    val vector1 = TlVector
    run {
      var vectorSize = 8
      val iterator = chats.iterator()
      while (iterator.hasNext()) {
        vectorSize += iterator.next().encodedSize
	  }
      val vector__size = vectorSize
      fieldSize += vector__size
    }
    val vector2 = TlVector
    run {
      var vectorSize = 8
      val iterator = users.iterator()
      while (iterator.hasNext()) {
        vectorSize += iterator.next().encodedSize
	  }
      val vector__size = vectorSize
      fieldSize += vector__size
    }
    return fieldSize
  }

  /**
   * Each count is taken from the list's size just before its elements are written, so it matches
   * the number of elements that follow.
   */
  public override fun encodeBody(stream: AbstractSerializedData) {
    val vector = TlVector
    stream.writeInt32(481674261)
    stream.writeInt32(rules.size)
    val iterator = rules.iterator()
    while (iterator.hasNext()) {
      val it = iterator.next()
      it.encodeFull(stream)
    }
    val vector1 = TlVector
    stream.writeInt32(481674261)
    stream.writeInt32(chats.size)
    val iterator1 = chats.iterator()
    while (iterator1.hasNext()) {
      val it = iterator1.next()
      it.encodeFull(stream)
    }
    val vector2 = TlVector
    stream.writeInt32(481674261)
    stream.writeInt32(users.size)
    val iterator2 = users.iterator()
    while (iterator2.hasNext()) {
      val it = iterator2.next()
      it.encodeFull(stream)
    }
  }

  public override fun hashCode(): Int {
    var result = this.rules.hashCode()
    result = 31 * result + this.chats.hashCode()
    result = 31 * result + this.users.hashCode()
    return result
  }

  /**
   * Lists compare element by element in order, so the same elements in a different order are
   * unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PrivacyRules) return false

    if (this.rules != other.rules) return false

    if (this.chats != other.chats) return false

    if (this.users != other.users) return false

    return true
  }

  override val constructor: Int get() = Companion.constructor

  public companion object : TlMessageDecoder<PrivacyRules> {
    public override val constructor: Int get() = 1352683077

    @Throws(UnknownConstructor::class, IOException::class)
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): PrivacyRules {
      val vector = TlVector
      val vectorReader: TlDecoder<*> = PrivacyRule
      val constructor = stream.readInt32(true)
      // Any other value at the start of a list aborts decoding with UnknownConstructor, which
      // reports the value read (as unsigned) and the one expected.
      if (constructor != 481674261) {
        throw UnknownConstructor(constructor.toUInt(), intArrayOf(481674261))
      }
      var vector2__item: ArrayList<PrivacyRule>
      run {
        var vectorSize = stream.readInt32(true)
        vector2__item = ArrayList<PrivacyRule>()
        // The count is read as a signed int; zero or a negative count yields an empty list and
        // reads no element bytes.
        while (vectorSize-- > 0) {
          val vector_item: PrivacyRule = vectorReader
            .unsafeDecodeFull(stream) as PrivacyRule
          vector2__item.add(vector_item)
        }
      }
      val vector2: ArrayList<PrivacyRule> = vector2__item
      val vector1 = TlVector
      val vectorReader1: TlDecoder<*> = Chat
      val constructor1 = stream.readInt32(true)
      if (constructor1 != 481674261) {
        throw UnknownConstructor(constructor1.toUInt(), intArrayOf(481674261))
      }
      var vector3__item: ArrayList<Chat>
      run {
        var vectorSize = stream.readInt32(true)
        vector3__item = ArrayList<Chat>()
        while (vectorSize-- > 0) {
          val vector1_item: Chat = vectorReader1
            .unsafeDecodeFull(stream) as Chat
          vector3__item.add(vector1_item)
        }
      }
      val vector3: ArrayList<Chat> = vector3__item
      val vector4 = TlVector
      val vectorReader2: TlDecoder<*> = User
      val constructor2 = stream.readInt32(true)
      if (constructor2 != 481674261) {
        throw UnknownConstructor(constructor2.toUInt(), intArrayOf(481674261))
      }
      var vector5__item: ArrayList<User>
      run {
        var vectorSize = stream.readInt32(true)
        vector5__item = ArrayList<User>()
        while (vectorSize-- > 0) {
          val vector4_item: User = vectorReader2
            .unsafeDecodeFull(stream) as User
          vector5__item.add(vector4_item)
        }
      }
      val vector5: ArrayList<User> = vector5__item
      // The decoded lists go into the constructor's rules, chats and users positions in that
      // order.
      return PrivacyRules(vector2, vector3, vector5)
    }
  }
}
