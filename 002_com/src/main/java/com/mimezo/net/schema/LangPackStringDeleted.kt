/*
 * Represents a language-pack string that has been removed, carrying only its key. encodeBody
 * writes that key as one TL string, and encodedSize predicts the bytes for it plus the constructor
 * id. The companion decoder reads the key back to rebuild the object. The instance and the
 * companion use the same constructor id, which is how LangPackString's decoder routes to this
 * type.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public class LangPackStringDeleted(
    public override val key: String,
) : LangPackString {
  public override val constructor: Int get() = 695856818

  public override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeString(key)
  }

  public override val encodedSize: Int get() {
    // Four bytes for the constructor id; the body is just the key.
    var count = 4
    count += stringSize(key)
    return count
  }

  // Encoded size of a TL string: length prefix, bytes and alignment term; 0 when absent.
  private fun stringSize(value: String?): Int {
    if (value == null) return 0
    var size = TlString.encodedSize(value)
    size += if (size < 254) 1 else 4
    val tail = size and 3
    // If TlString.encodedSize gives 3, adding the 1-byte prefix makes 4, which needs no padding,
    // so encodedSize is 8.
    return size + if (tail == 0) 0 else 4 - tail
  }

  public override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is LangPackStringDeleted -> false
    key != other.key -> false
    else -> true
  }

  public override fun hashCode(): Int = key.hashCode()

  public override fun toString(): String = "LangPackStringDeleted(key=$key)"

  public companion object : TlMessageDecoder<LangPackStringDeleted> {
    public override val constructor: Int get() = 695856818

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): LangPackStringDeleted {
      val key = stream.readString(true)
      return LangPackStringDeleted(
        key = key,
      )
    }

    public override fun unsafeDecodeFull(data: AbstractSerializedData): LangPackStringDeleted =
        super.unsafeDecodeFull(data) as LangPackStringDeleted

    public override fun unsafeDecodeFull(constructor: UInt,
        data: AbstractSerializedData): LangPackStringDeleted = super.unsafeDecodeFull(constructor,
        data) as LangPackStringDeleted

    public override fun decodeFull(constructor: UInt, data: AbstractSerializedData, exactly: Boolean):
        LangPackStringDeleted? = super.decodeFull(constructor, data, exactly) as
        LangPackStringDeleted?
  }
}
