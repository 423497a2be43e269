/*
 * Builds the request for emoji keywords in a language and decodes an EmojiKeywordsDifference
 * reply. Its size is the constructor id plus one padded TL string. The companion reads that string
 * back.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.EmojiKeywordsDifference
import com.mimezo.tgnet.AbstractSerializedData

data class GetEmojiKeywords(
    public var langCode: String
) : TlFunctionSingleton {
  override val constructor: Int = 0x35a0e062.toInt()

  override val encodedSize: Int
    get() {
      // TL string: 1-byte length prefix below 254 bytes, otherwise 4, padded to a multiple of 4
      var langCodeSize = TlString.encodedSize(langCode)
      langCodeSize += if (langCodeSize < 254) 1 else 4
      // Example: a 2-byte langCode gets a 1-byte prefix, which makes 3 bytes. Padding raises that
      // to 4, so encodedSize is 8.
      langCodeSize += if (langCodeSize and 3 == 0) 0 else 4 - (langCodeSize and 3)
      // constructor id
      var `$result`: Int = 4 + langCodeSize
      return `$result`
    }

  override fun equals(other: Any?): Boolean = other is GetEmojiKeywords &&
        this.langCode == other.langCode

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeString(langCode)
  }

  override fun decodeResponse(stream: AbstractSerializedData): EmojiKeywordsDifference =
      EmojiKeywordsDifference.unsafeDecodeFull(stream)

  /**
   * Allows building the object without arguments. langCode is a var, so it can be assigned
   * afterwards.
   */
  public constructor() : this(
      langCode = ""
  )

  public companion object : TlMessageDecoder<GetEmojiKeywords> {
    override val constructor: Int = 0x35a0e062.toInt()

    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetEmojiKeywords =
        GetEmojiKeywords(
      langCode = stream.readString(true)!!
    )
  }
}
