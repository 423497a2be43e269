/*
 * Represents a chat known only by its Long id. encodeBody writes that id as one Int64, and the
 * companion decoder reads one Int64 back into a new instance, so equality and hashing depend on id
 * alone.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Empty constructor, non-existent or private chat.
 *
 * @property id Chat ID
 */
public class ChatEmpty(
  override val id: Long,
) : Chat {
  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt64(id)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChatEmpty) return false
    if (id != other.id) return false
    return true
  }

  override val constructor: Int
    get() = 693512293

  /**
   * Eight bytes for the id plus four more.
   */
  override val encodedSize: Int
    get() = 12

  override fun hashCode(): Int {
    var result = id.hashCode()
    return result
  }

  override fun toString(): String = "ChatEmpty(id=$id)"

  public companion object : TlMessageDecoder<ChatEmpty> {
    override val constructor: Int
      get() = 693512293

    override fun unsafeDecodeBody(stream: AbstractSerializedData): ChatEmpty {
      val id = stream.readInt64(true)
      return ChatEmpty(id)
    }
  }
}
