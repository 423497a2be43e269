package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

/**
 * A group to which the user has no access.
 *
 * @param id Chat identifier
 * @param title Title
 */
public class ChatForbidden(
  override val id: Long,
  public val title: String,
) : Chat {
  /**
   * If TlString.encodedSize gives 3, this is 3 + 1 = 4 with no padding, so the total is 16. If it
   * gives 254, this is 258, padded to 260, for a total of 272.
   */
  override val encodedSize: Int
    get() {
      Tl
      var stringSize = TlString.encodedSize(this.title)
      // Length prefix: one byte for short strings, four bytes otherwise.
      stringSize += if (stringSize < 254) 1 else 4
      // Pad the string to a multiple of four bytes.
      val remainder = stringSize and 3
      if (remainder != 0) stringSize += 4 - remainder
      // 12 covers the 4-byte constructor and the 8-byte id.
      return 12 + stringSize
    }

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt64(id)
    stream.writeString(title)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChatForbidden) return false
    if (id != other.id) return false
    if (title != other.title) return false
    return true
  }

  override val constructor: Int
    get() = 1704108455

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + title.hashCode()
    return result
  }

  override fun toString(): String = "ChatForbidden(id=$id, title=$title)"

  public companion object : TlMessageDecoder<ChatForbidden> {
    override val constructor: Int
      get() = 1704108455

    override fun unsafeDecodeBody(stream: AbstractSerializedData): ChatForbidden {
      val id = stream.readInt64(true)
      // title is non-null, so a null from readString fails here with a NullPointerException.
      val title = stream.readString(true)!!
      return ChatForbidden(id, title)
    }
  }
}
