/*
 * User reference identified by user id and access hash, with a fixed-size encoding; the companion
 * decodes the body in the order encodeBody writes it.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class InputUserItem(
  public var userId: Long,
  public var accessHash: Long
) : InputUser {
  public override val constructor: Int = 0xF21158C6.toInt()

  /**
   * Four constructor bytes plus two eight-byte fields gives 20.
   */
  public override val encodedSize: Int = 20

  public override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt64(userId)
    stream.writeInt64(accessHash)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InputUserItem) return false

    if (userId != other.userId) return false
    if (accessHash != other.accessHash) return false

    return true
  }

  public override fun hashCode(): Int {
    // Both fields take part, so equal pairs hash alike, consistent with equals.
    var result = userId.hashCode()
    result = 31 * result + accessHash.hashCode()
    return result
  }

  public override fun toString(): String = "InputUserItem(userId=$userId, accessHash=$accessHash)"

  public companion object : TlMessageDecoder<InputUserItem> {
    public override val constructor: Int = 0xF21158C6.toInt()

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): InputUserItem {
      // Reading userId before accessHash mirrors encodeBody; swapping them would silently exchange
      // the values.
      val userId = stream.readInt64(true)
      val accessHash = stream.readInt64(true)
      return  InputUserItem(
              userId,
              accessHash
              )
    }
  }
}
