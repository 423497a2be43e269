/*
 * Models a keyboard button with a label and an optional quiz value, written and read on an
 * AbstractSerializedData stream. Bit 0 of a leading flags word records whether quiz is present,
 * and only then is quiz written or read, before the text. The decoder and encodeBody must
 * therefore keep that same order and the same bit.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public data class KeyboardButtonRequestPoll(
  public var quiz: Bool?,
  public override val text: String,
) : KeyboardButton {
  public override val constructor: Int
    get() = -1144565411

  public companion object : TlMessageDecoder<KeyboardButtonRequestPoll> {
    public override val constructor: Int
      get() = -1144565411

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): KeyboardButtonRequestPoll {
      val flags = stream.readInt32(true)
      // With bit 0 clear, quiz stays null and nothing is read for it; any other flag bits are
      // ignored.
      val quiz = (if ((flags and 1) != 0) Bool.unsafeDecodeFull(stream) else null)
      val text = stream.readString(true)!!
      return KeyboardButtonRequestPoll(quiz, text)
    }
  }

  public override fun encodeBody(stream: AbstractSerializedData) {
    // The flags value comes from quiz alone, so on write the bit always matches whether quiz is
    // present.
    val flags = if (quiz != null) 1 else 0
    stream.writeInt32(flags)
    if (flags != 0) {
      quiz!!.encodeFull(stream)
    }
    stream.writeString(text)
  }

  public override val encodedSize: Int get() {
    var size = 0
    // Quiz's own size is counted only when it is set; the 8 bytes below add the constructor id and
    // the flags word.
    size += ((quiz?.encodedSize ?: 0))
    // constructor id and flags
    size += 8
    run {
      val length = TlString.encodedSize(text)
      // 1-byte length prefix below 254, otherwise 4
      val prefixedLength = length + (if (length < 254) 1 else 4)
      val paddingMod4 = (prefixedLength % 4)
      val paddingSize = (if (paddingMod4 == 0) 0 else (4 - paddingMod4))
      size += (prefixedLength + paddingSize)
    }
    return size
  }
}
