/*
 * Represents one plain language-pack string: a key and its translated value. encodeBody writes the
 * key and then the value as TL strings, and the companion's unsafeDecodeBody reads them in that
 * same order. Swapping either side would pair keys with the wrong values. encodedSize adds the
 * constructor id to the padded size of each string, and equality and hashing cover both fields.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public class LangPackStringItem(
    public override val key: String,
    public val `value`: String,
) : LangPackString {
  public override val constructor: Int get() = -892239370

  public override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeString(key)
    stream.writeString(value)
  }

  public override val encodedSize: Int get() {
    // Four bytes for the constructor id, then each string is padded separately to a four-byte
    // boundary.
    var count = 4
    count += stringSize(key)
    count += stringSize(value)
    return count
  }

  // Encoded size of a TL string: length prefix, bytes and alignment term; 0 when absent.
  private fun stringSize(value: String?): Int {
    if (value == null) return 0
    var size = TlString.encodedSize(value)
    // Values of 254 or more need the four-byte long-form prefix, so if TlString.encodedSize gives
    // 254 the total is 258, which is padded to 260.
    size += if (size < 254) 1 else 4
    val tail = size and 3
    return size + if (tail == 0) 0 else 4 - tail
  }

  public override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is LangPackStringItem -> false
    key != other.key -> false
    value != other.value -> false
    else -> true
  }

  public override fun hashCode(): Int {
    var result = key.hashCode()
    result = 31 * result + value.hashCode()
    return result
  }

  public override fun toString(): String = "LangPackStringItem(key=$key, value=$value)"

  public companion object : TlMessageDecoder<LangPackStringItem> {
    public override val constructor: Int get() = -892239370

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): LangPackStringItem {
      val key = stream.readString(true)
      val value = stream.readString(true)
      return LangPackStringItem(
        key = key,
        value = value,
      )
    }

    /**
     * Delegates to the supertype and narrows its result by cast.
     */
    public override fun unsafeDecodeFull(data: AbstractSerializedData): LangPackStringItem =
        super.unsafeDecodeFull(data) as LangPackStringItem

    public override fun unsafeDecodeFull(constructor: UInt,
        data: AbstractSerializedData): LangPackStringItem = super.unsafeDecodeFull(constructor, data)
        as LangPackStringItem

    public override fun decodeFull(constructor: UInt, data: AbstractSerializedData, exactly: Boolean):
        LangPackStringItem? = super.decodeFull(constructor, data, exactly) as
        LangPackStringItem?
  }
}
