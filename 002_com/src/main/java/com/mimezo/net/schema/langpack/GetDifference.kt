/*
 * Describes a request that carries a language pack name, a language code and a starting version,
 * and its reply is read as a LangPackDifference. encodeBody writes the three fields in order, and
 * encodedSize counts them plus one leading 32-bit word. The companion reads the fields back in the
 * same order.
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
  size += if (size < 254) 1 else 4
  val remainder = size and 3
  return size + if (remainder == 0) 0 else 4 - remainder
}

public data class GetDifference constructor(
  public var langPack: String,
  public var langCode: String,
  public var fromVersion: Int,
) : TlFunctionSingleton {
  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeString(langPack)
    stream.writeString(langCode)
    stream.writeInt32(fromVersion)
  }

  /**
   * The reply is decoded by LangPackDifference's own full decoder, not by this class's companion.
   */
  override fun decodeResponse(stream: AbstractSerializedData): LangPackDifference =
      LangPackDifference.unsafeDecodeFull(stream)

  /**
   * If TlString.encodedSize gives 1 for langPack and 2 for langCode, each becomes 4 after the
   * prefix and padding, so the total is 4 + 4 + 4 + 4 = 16.
   */
  override val encodedSize: Int get() {
    var resultSize = 4
    resultSize += tlStringSize(langPack)
    resultSize += tlStringSize(langCode)
    resultSize += 4
    return resultSize
  }

  override fun toString(): String = "GetDifference(langPack=$langPack, langCode=$langCode, fromVersion=$fromVersion)"

  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + langPack.hashCode()
    result = 31 * result + langCode.hashCode()
    result = 31 * result + fromVersion
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetDifference) return false
    if (langPack != other.langPack) return false
    if (langCode != other.langCode) return false
    if (fromVersion != other.fromVersion) return false
    return true
  }

  override val constructor: Int get() = -845657435

  public companion object : TlMessageDecoder<GetDifference> {
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): GetDifference {
      val langPack = stream.readString(true)
      val langCode = stream.readString(true)
      val fromVersion = stream.readInt32(true)
      // Throws NullPointerException if either string read is null.
      return GetDifference(langPack = langPack!!, langCode = langCode!!, fromVersion = fromVersion)
    }

    public override val constructor: Int get() = -845657435
  }
}
