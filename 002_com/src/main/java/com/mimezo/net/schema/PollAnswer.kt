/*
 * Holds one poll answer, a text and an opaque option byte array, and writes them in that order as
 * the message body. The companion decoder reads them back in the same order. encodedSize covers
 * the constructor ID plus both variable-length fields. Equality and hashing compare the byte array
 * by content, because a plain ByteArray compares by identity.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

import java.util.Objects

/**
 * Possible answer of a poll
 *
 * @param text Textual representation of the answer
 */
public class PollAnswer(
  public var text: String,
  public var option: ByteArray,
) : TlType, TlMessage {
  override val constructor: Int get() = 0x6ca9c2e9

  public override val encodedSize: Int get() {
    // The starting 4 bytes count the 32-bit constructor ID, which encodeBody itself does not
    // write.
    var size = 4

    Tl {
      size += text.encodedSize()
      size += option.encodedSize()
    }

    return size
  }

  override fun encodeBody(stream: AbstractSerializedData) {
    Tl {
      text.encode(stream)
      option.encode(stream)
    }
  }

  override fun equals(other: Any?): Boolean =
    other is PollAnswer && text == other.text && option.contentEquals(other.option)

  /**
   * Hashing the content hash of option keeps hashCode consistent with the contentEquals check in
   * equals.
   */
  override fun hashCode(): Int = Objects.hash(text, option.contentHashCode())

  override fun toString(): String =
    "PollAnswer(text=$text, option=${option.contentToString()})"

  public companion object : TlMessageDecoder<PollAnswer> {
    public override val constructor: Int get() = 0x6ca9c2e9

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): PollAnswer {
      Tl {
        val text = stream.string
        val option = stream.byteArray
        // The !! calls throw if the stream yields a null string or byte array.
        return PollAnswer(text!!, option!!)
      }
    }
  }
}
