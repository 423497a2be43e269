/*
 * Models an update with a user id and three names, written as an Int64 followed by three TL
 * strings and read back in the same order. encodedSize totals the constructor id, the id and each
 * padded string so the byte count can be known before encoding.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public class UpdateUserName(
  public var userId: Long,
  public var firstName: String,
  public var lastName: String,
  public var username: String,
) : Update {
  public override fun encodeBody(stream: AbstractSerializedData): Unit {
    stream.writeInt64(userId)
    stream.writeString(firstName)
    stream.writeString(lastName)
    stream.writeString(username)
  }

  public override val encodedSize: Int
    get() = 12 + stringEncodedSize(firstName) + stringEncodedSize(lastName) + stringEncodedSize(username)

  // String bytes plus length prefix and padding
  private fun stringEncodedSize(value: String): Int {
    // The length prefix is 1 byte below 254 and 4 bytes otherwise, then the total is padded to a
    // multiple of 4; if TlString.encodedSize returns 5, then 6 rounds up to 8, and 254 becomes 258
    // then 260.
    var size = TlString.encodedSize(value)
    size += if (size < 254) 1 else 4
    val padding = size and 3
    return size + if (padding == 0) 0 else 4 - padding
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateUserName) return false
    if (userId != other.userId) return false
    if (firstName != other.firstName) return false
    if (lastName != other.lastName) return false
    if (username != other.username) return false
    return true
  }

  public override val constructor: Int
    get() = UpdateUserName.constructor

  override fun hashCode(): Int {
    var result = userId.hashCode()
    result = 31 * result + firstName.hashCode()
    result = 31 * result + lastName.hashCode()
    result = 31 * result + username.hashCode()
    return result
  }

  override fun toString(): String =
      "UpdateUserName(userId=$userId, firstName=$firstName, lastName=$lastName, username=$username)"

  public companion object : TlMessageDecoder<UpdateUserName> {
    public override val constructor: Int
      get() = -1007549728

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateUserName {
      val userId = stream.readInt64(true)
      val firstName = stream.readString(true)
      val lastName = stream.readString(true)
      val username = stream.readString(true)
      // A null string from the stream makes the !! throw NullPointerException.
      return UpdateUserName(userId, firstName!!, lastName!!, username!!)
    }
  }
}
