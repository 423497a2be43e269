/*
 * Pairs a URL with a name and serialises them as two strings with no flags word. encodeBody writes
 * url and then name, encodedSize counts both strings plus the constructor id, and the companion
 * reads them back in that same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

public class BankCardOpenUrl(
    public var url: String,
    public var name: String
) : TlType, TlMessage {
  public override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeString(url)
    stream.writeString(name)
  }

  public override val encodedSize: Int get() {
    // String size: length prefix plus padding term
    var urlSize = TlString.encodedSize(url)
    // Sizes below 254 get a 1-byte prefix and larger ones get 4, and the result is then rounded up
    // to a multiple of 4; for example, a raw size of 10 becomes 11 and then 12.
    urlSize += if (urlSize < 254) 1 else 4
    urlSize += if (urlSize and 3 == 0) 0 else 4 - (urlSize and 3)
    var nameSize = TlString.encodedSize(name)
    nameSize += if (nameSize < 254) 1 else 4
    nameSize += if (nameSize and 3 == 0) 0 else 4 - (nameSize and 3)
    // 4 bytes for the constructor id
    return urlSize + 4 + nameSize
  }

  public override val constructor: Int get() = -177732982

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BankCardOpenUrl) return false

    if (url != other.url) return false
    if (name != other.name) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = url.hashCode()
    result = 31 * result + name.hashCode()
    return result
  }

  public override fun toString(): String = "BankCardOpenUrl(url=$url, name=$name)"
  public companion object : TlMessageDecoder<BankCardOpenUrl> {
    public override val constructor: Int get() = -177732982

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): BankCardOpenUrl {
      // The read order must match encodeBody, and !! throws a NullPointerException if readString
      // yields null.
      val url = stream.readString(true)!!
      val name = stream.readString(true)!!
      return BankCardOpenUrl(url, name)
    }
  }
}
