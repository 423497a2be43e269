/*
 * Models one row of keyboard buttons and converts it to and from the serialized stream. Encoding
 * writes a vector header and then each button in full form. Decoding reads the buttons back in the
 * same order through the KeyboardButton decoder. encodedSize must agree byte for byte with what
 * encodeBody writes.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * `#77608b83` keyboardButtonRow buttons:Vector<KeyboardButton>
 */
public data class KeyboardButtonRow(
  public val buttons: ArrayList<TlMessage> = ArrayList(),
) : TlType, TlMessage {
  public override val constructor: Int
    get() = 0x77608b83

  public override fun encodeBody(stream: AbstractSerializedData) {
    // Vector constructor, element count, then the elements
    stream.writeInt32(0x1cb5c415)
    stream.writeInt32(buttons.size)
    for (button in buttons) {
      button.encodeFull(stream)
    }
  }

  public override val encodedSize: Int
    get() {
      // The starting 8 covers the vector constructor and the element count. For example, two
      // 16-byte buttons give 8 + 32 + 4 = 44.
      var vectorSize = 8
      for (button in buttons) {
        vectorSize += button.encodedSize
      }
      return vectorSize + 4
    }

  public override fun toString(): String =
      "KeyboardButtonRow(buttons=$buttons)"

  public companion object : TlMessageDecoder<KeyboardButtonRow> {
    public override val constructor: Int = 0x77608b83

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): KeyboardButtonRow {
      val vectorConstructor = stream.readInt32(true)
      if (vectorConstructor != 0x1cb5c415) {
        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(0x1cb5c415))
      }
      // A zero or negative count leaves the loop empty and yields an empty row.
      val count = stream.readInt32(true)
      val buttons = ArrayList<TlMessage>()
      for (i in 0 until count) {
        buttons.add(KeyboardButton.unsafeDecodeFull(stream) as TlMessage)
      }
      return KeyboardButtonRow(
          buttons = buttons,
          )
    }
  }
}
