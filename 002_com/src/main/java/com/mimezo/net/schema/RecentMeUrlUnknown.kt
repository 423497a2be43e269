/*
 * Represents a recent-URL entry holding only a URL string. encodeBody writes the string, and the
 * companion decoder reads it back. encodedSize counts the same string plus four more bytes.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public data class RecentMeUrlUnknown(
  val url: String,
) : RecentMeUrl {
  override val constructor: Int
    get() = 1189204285

  override val encodedSize: Int get() {
    // String bytes plus length prefix and trailing padding
    var stringSize = TlString.encodedSize(this.url)
    stringSize += if (stringSize < 254) 1 else 4
    val remainder = stringSize and 3
    // Example: a 10-byte URL gives 11 with its one-byte prefix. That is padded to 12, and adding 4
    // gives 16.
    return 4 + stringSize + (if (remainder != 0) 4 - remainder else 0)
  }

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeString(this.url)
  }

  public companion object : TlMessageDecoder<RecentMeUrlUnknown> {
    override val constructor: Int = 1189204285

    override fun unsafeDecodeBody(stream: AbstractSerializedData): RecentMeUrlUnknown {
      val url = stream.readString(true)!!
      return RecentMeUrlUnknown(url)
    }
  }
}
