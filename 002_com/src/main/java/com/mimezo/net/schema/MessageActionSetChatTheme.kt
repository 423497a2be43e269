/*
 * Encodes a chat-theme action holding one emoticon string, written with writeString and read back
 * with readString.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public class MessageActionSetChatTheme(
  public var emoticon: String,
) : MessageAction {
  override val constructor: Int
    get() = -1434950843

  override val encodedSize: Int
    get() {
      var tmp_ = 4
      // string bytes plus length prefix, then alignment
      var size = TlString.encodedSize(emoticon)
      size += if (size < 254) 1 else 4
      val rem = size and 3
      tmp_ += size + (if (rem != 0) 4 - rem else 0)
      return tmp_
    }

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeString(emoticon)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MessageActionSetChatTheme) return false
    if (emoticon != other.emoticon) return false
    return true
  }

  override fun hashCode(): Int {
    var tmp_ = 0
    tmp_ = 31 * tmp_ + emoticon.hashCode()
    return tmp_
  }

  override fun toString(): String {
    val tmp_ = StringBuilder()
    tmp_.append("MessageActionSetChatTheme(")
    tmp_.append("emoticon=")
    tmp_.append(emoticon)
    tmp_.append(')')
    return tmp_.toString()
  }

  public companion object : TlMessageDecoder<MessageActionSetChatTheme> {
    override val constructor: Int
      get() = -1434950843

    /**
     * The decoder asserts non-null with !!, so a null from readString throws NullPointerException.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageActionSetChatTheme =
        MessageActionSetChatTheme(stream.readString(true)!!)
  }
}
