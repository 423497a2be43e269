/*
 * Models one language-pack language entry as a TL object that writes itself to an
 * AbstractSerializedData stream and is read back by its companion decoder. The booleans and the
 * optional base language code share one 32-bit flags word, which is written first. The remaining
 * strings and counts follow in a fixed order that encodeBody and unsafeDecodeBody must keep
 * identical. encodedSize predicts the byte count of the constructor id plus that body, leaving out
 * the same optional field. Equality and hashing cover every field, so two decoded copies of the
 * same entry compare equal.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

/**
 * langCode, baseLangCode and pluralCode are mutable. Flags are recomputed on each encode, so
 * setting baseLangCode to null later drops both bit 2 and its string from the output.
 */
public class LangPackLanguage(
    public val official: Boolean,
    public val rtl: Boolean,
    public val beta: Boolean,
    public val name: String,
    public val nativeName: String,
    public var langCode: String,
    public var baseLangCode: String?,
    public var pluralCode: String,
    public val stringsCount: Int,
    public val translatedCount: Int,
    public val translationsUrl: String,
) : TlType, TlMessage {
  /**
   * Must equal the companion's constructor value so that an encoded object is recognised by its
   * own decoder.
   */
  override val constructor: Int get() = -288727837

  override fun encodeBody(stream: AbstractSerializedData) {
    // Flag bits: official = 1, baseLangCode present = 2, rtl = 4, beta = 8
    var flags = 0
    if (official) flags = flags or 1
    if (baseLangCode != null) flags = flags or 2
    if (rtl) flags = flags or 4
    if (beta) flags = flags or 8
    stream.writeInt32(flags)
    stream.writeString(name)
    stream.writeString(nativeName)
    stream.writeString(langCode)
    (baseLangCode?.let { stream.writeString(it) })
    stream.writeString(pluralCode)
    stream.writeInt32(stringsCount)
    stream.writeInt32(translatedCount)
    stream.writeString(translationsUrl)
  }

  override val encodedSize: Int get() {
    // Starts at 8: four bytes for the constructor id and four for the flags word. A null
    // baseLangCode adds nothing here, matching the write that encodeBody skips.
    var count = 8
    count += stringSize(baseLangCode)
    count += stringSize(name)
    count += stringSize(nativeName)
    count += stringSize(langCode)
    count += stringSize(pluralCode)
    // The two Int32 counts, four bytes each.
    count += 8
    count += stringSize(translationsUrl)
    return count
  }

  // Encoded size of a TL string: length prefix, bytes and alignment term; 0 when absent.
  private fun stringSize(value: String?): Int {
    if (value == null) return 0
    var size = TlString.encodedSize(value)
    // Length prefix: one byte below 254, otherwise four. For example, 5 becomes 6 and 300 becomes
    // 304.
    size += if (size < 254) 1 else 4
    val tail = size and 3
    // Rounds up to a multiple of 4: 6 has tail 2 and becomes 8, while 304 has tail 0 and stays
    // 304.
    return size + if (tail == 0) 0 else 4 - tail
  }

  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is LangPackLanguage -> false
    official != other.official -> false
    rtl != other.rtl -> false
    beta != other.beta -> false
    name != other.name -> false
    nativeName != other.nativeName -> false
    langCode != other.langCode -> false
    baseLangCode != other.baseLangCode -> false
    pluralCode != other.pluralCode -> false
    stringsCount != other.stringsCount -> false
    translatedCount != other.translatedCount -> false
    translationsUrl != other.translationsUrl -> false
    else -> true
  }

  override fun hashCode(): Int {
    var result = official.hashCode()
    result = 31 * result + rtl.hashCode()
    result = 31 * result + beta.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + nativeName.hashCode()
    result = 31 * result + langCode.hashCode()
    result = 31 * result + (baseLangCode?.hashCode() ?: 0)
    result = 31 * result + pluralCode.hashCode()
    result = 31 * result + stringsCount
    result = 31 * result + translatedCount
    result = 31 * result + translationsUrl.hashCode()
    return result
  }

  override fun toString(): String = "LangPackLanguage(official=$official, rtl=$rtl, beta=$beta," +
      " name=$name, nativeName=$nativeName, langCode=$langCode, baseLangCode=${baseLangCode}," +
      " pluralCode=$pluralCode, stringsCount=$stringsCount, translatedCount=$translatedCount," +
      " translationsUrl=$translationsUrl)"

  public companion object : TlMessageDecoder<LangPackLanguage> {
    public override val constructor: Int get() = -288727837

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): LangPackLanguage {
      // The flags word has no field of its own; bit 2 only decides whether baseLangCode was
      // written.
      val flags = stream.readInt32(true)
      val official = (flags and 1) != 0
      val rtl = (flags and 4) != 0
      val beta = (flags and 8) != 0
      val name = stream.readString(true)
      val nativeName = stream.readString(true)
      val langCode = stream.readString(true)
      // Read at the same position where encodeBody writes it, between langCode and pluralCode;
      // reading it unconditionally would shift every later field.
      val baseLangCode = if((flags and 2) != 0) stream.readString(true) else null
      val pluralCode = stream.readString(true)
      val stringsCount = stream.readInt32(true)
      val translatedCount = stream.readInt32(true)
      val translationsUrl = stream.readString(true)
      return LangPackLanguage(
        official = official,
        rtl = rtl,
        beta = beta,
        name = name,
        nativeName = nativeName,
        langCode = langCode,
        baseLangCode = baseLangCode,
        pluralCode = pluralCode,
        stringsCount = stringsCount,
        translatedCount = translatedCount,
        translationsUrl = translationsUrl,
      )
    }

    /**
     * These overrides delegate to the supertype's decoding and only narrow the result type by
     * cast.
     */
    public override fun unsafeDecodeFull(data: AbstractSerializedData): LangPackLanguage =
        super.unsafeDecodeFull(data) as LangPackLanguage

    public override fun unsafeDecodeFull(constructor: UInt,
        data: AbstractSerializedData): LangPackLanguage = super.unsafeDecodeFull(constructor,
        data) as LangPackLanguage

    public override fun decodeFull(constructor: UInt, data: AbstractSerializedData, exactly: Boolean):
        LangPackLanguage? = super.decodeFull(constructor, data, exactly) as LangPackLanguage?
  }
}
