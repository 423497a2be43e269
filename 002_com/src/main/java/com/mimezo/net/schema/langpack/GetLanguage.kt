/*
 * Describes a request with a language pack name and a language code, and its reply is decoded as a
 * LangPackLanguage. Encoding, size counting and the companion's decoding go through the two
 * strings in the same order.
 */
package com.mimezo.net.schema.langpack

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.LangPackLanguage
import com.mimezo.tgnet.AbstractSerializedData

// Size of a TL string: length prefix, bytes and padding.
private fun tlStringSize(value: String): Int {
  var size = TlString.encodedSize(value)
  size += if (size < 254) 1 else 4
  val remainder = size and 3
  // Rounds the prefixed size up to a multiple of four: 7 has remainder 3 and gains 1 byte to reach
  // 8.
  return size + if (remainder == 0) 0 else 4 - remainder
}

public data class GetLanguage constructor(
  public var langPack: String,
  public var langCode: String,
) : TlFunctionSingleton {
  /**
   * The no-argument form sets both fields to empty strings, which can be changed afterwards
   * because they are var.
   */
  public constructor() : this("", "")

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeString(langPack)
    stream.writeString(langCode)
  }

  override fun decodeResponse(stream: AbstractSerializedData): LangPackLanguage =
      LangPackLanguage.unsafeDecodeFull(stream)

  override val encodedSize: Int get() {
    var resultSize = 4
    resultSize += tlStringSize(langPack)
    resultSize += tlStringSize(langCode)
    return resultSize
  }

  override fun toString(): String = "GetLanguage(langPack=$langPack, langCode=$langCode)"

  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + langPack.hashCode()
    result = 31 * result + langCode.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetLanguage) return false
    if (langPack != other.langPack) return false
    if (langCode != other.langCode) return false
    return true
  }

  override val constructor: Int get() = 1784243458

  public companion object : TlMessageDecoder<GetLanguage> {
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): GetLanguage {
      val langPack = stream.readString(true)
      val langCode = stream.readString(true)
      // Throws NullPointerException if either string read is null, so a decoded instance never
      // holds null.
      return GetLanguage(langPack = langPack!!, langCode = langCode!!)
    }

    public override val constructor: Int get() = 1784243458
  }
}
