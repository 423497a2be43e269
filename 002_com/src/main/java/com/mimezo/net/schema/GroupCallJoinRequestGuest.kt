/*
 * Holds a guest's request to join: a request id, first and last names and a date. It writes and
 * reads them as four fields in a fixed order, with no flags word and no optional parts.
 * encodedSize must track the two variable-length names, and the decoder rebuilds the object from
 * the same sequence.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

class GroupCallJoinRequestGuest(
    var requestId: Long,
    var firstName: String,
    var lastName: String,
    var date: Int,
) : GroupCallJoinRequest {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GroupCallJoinRequestGuest) return false
    if (this.requestId != other.requestId) return false
    if (this.firstName != other.firstName) return false
    if (this.lastName != other.lastName) return false
    if (this.date != other.date) return false
    return true
  }

  /**
   * Mixes the same four fields that equals compares, so equal requests hash alike. Because they
   * are vars, changing a name or the date alters both results.
   */
  override fun hashCode(): Int {
    var result = requestId.hashCode()
    result = 31 * result + firstName.hashCode()
    result = 31 * result + lastName.hashCode()
    result = 31 * result + date
    return result
  }

  override fun toString(): String =
      "GroupCallJoinRequestGuest(requestId=$requestId, firstName=$firstName, lastName=$lastName, date=$date)"

  override val constructor: Int
    get() = -122602299

  /**
   * Each name costs its encoded length plus its prefix, padded to 4. Names of encoded length 3 and
   * 6 give 4 and 8 bytes, so size = 12 + 4 + 8 + 4 = 28.
   */
  override val encodedSize: Int
    get() {
      // Length prefix is one byte below 254, four bytes otherwise
      var firstNameSize = TlString.encodedSize(firstName)
      firstNameSize += if (firstNameSize < 254) 1 else 4
      val firstNameRemainder = firstNameSize and 3
      firstNameSize += if (firstNameRemainder == 0) 0 else 4 - firstNameRemainder
      var lastNameSize = TlString.encodedSize(lastName)
      lastNameSize += if (lastNameSize < 254) 1 else 4
      val lastNameRemainder = lastNameSize and 3
      lastNameSize += if (lastNameRemainder == 0) 0 else 4 - lastNameRemainder
      var size = 12 + firstNameSize
      size += lastNameSize
      size += 4
      return size
    }

  /**
   * The order here (id, first name, last name, date) must match unsafeDecodeBody exactly.
   */
  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt64(requestId)
    stream.writeString(firstName)
    stream.writeString(lastName)
    stream.writeInt32(date)
  }

  companion object : TlMessageDecoder<GroupCallJoinRequestGuest> {
    override val constructor: Int
      get() = -122602299

    override fun unsafeDecodeBody(stream: AbstractSerializedData): GroupCallJoinRequestGuest {
      val requestId = stream.readInt64(true)
      val firstName = stream.readString(true)
      val lastName = stream.readString(true)
      val date = stream.readInt32(true)
      // readString yields a nullable value, and !! turns a null name into a NullPointerException
      // instead of building a request with a missing name.
      return GroupCallJoinRequestGuest(requestId, firstName!!, lastName!!, date)
    }
  }
}
