/*
 * Describes a request with a language pack name and a language code, and its reply is decoded as a
 * LangPackDifference, the same type GetDifference returns. The field order in encodeBody, the byte
 * count in encodedSize and the read order in the companion's decoder must match.
 */
package com.mimezo.net.schema.langpack

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.LangPackDifference
import com.mimezo.tgnet.AbstractSerializedData

// Size of a TL string: length prefix, bytes and padding.
private fun tlStringSize(value: String): Int {
  var size = TlString.encodedSize(value)
  // A size of 300 gets four prefix bytes and, at 304, needs no padding; a size of 253 gets one
  // byte and stays at 254 + 2 = 256.
  size += if (size < 254) 1 else 4
  val remainder = size and 3
  return size + if (remainder == 0) 0 else 4 - remainder
}

public data class GetLangPack constructor(
  public var langPack: String,
  public var langCode: String,
) : TlFunctionSingleton {
  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeString(langPack)
    stream.writeString(langCode)
  }

  override fun decodeResponse(stream: AbstractSerializedData): LangPackDifference =
      LangPackDifference.unsafeDecodeFull(stream)

  override val encodedSize: Int get() {
    // Four bytes beyond the body, then one padded string for each field; this request has no
    // integer field.
    var resultSize = 4
    resultSize += tlStringSize(langPack)
    resultSize += tlStringSize(langCode)
    return resultSize
  }

  override fun toString(): String = "GetLangPack(langPack=$langPack, langCode=$langCode)"

  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + langPack.hashCode()
    result = 31 * result + langCode.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetLangPack) return false
    if (langPack != other.langPack) return false
    if (langCode != other.langCode) return false
    return true
  }

  override val constructor: Int get() = -219008246

  public companion object : TlMessageDecoder<GetLangPack> {
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): GetLangPack {
      val langPack = stream.readString(true)
      val langCode = stream.readString(true)
      return GetLangPack(langPack = langPack!!, langCode = langCode!!)
    }

    public override val constructor: Int get() = -219008246
  }
}
