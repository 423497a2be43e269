/*
 * Pairs a URL with a 64-bit user id. encodeBody writes them in that order, and the companion
 * decoder reads them in the same order, so both must change together.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public data class RecentMeUrlUser(
  val url: String,
  public val userId: Long,
) : RecentMeUrl {
  override val constructor: Int
    get() = -1188296222

  override val encodedSize: Int get() {
    // String bytes plus length prefix and trailing padding
    var stringSize = TlString.encodedSize(this.url)
    stringSize += if (stringSize < 254) 1 else 4
    val remainder = stringSize and 3
    // The 4 is the extra word counted beyond the body, and the 8 is userId. A 300-byte URL takes a
    // 4-byte prefix, giving 304, which is already aligned.
    return stringSize + (if (remainder != 0) 4 - remainder else 0) + 4 + 8
  }

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeString(this.url)
    stream.writeInt64(this.userId)
  }

  public companion object : TlMessageDecoder<RecentMeUrlUser> {
    override val constructor: Int = -1188296222

    override fun unsafeDecodeBody(stream: AbstractSerializedData): RecentMeUrlUser {
      val url = stream.readString(true)
      val userId = stream.readInt64(true)
      return RecentMeUrlUser(url!!, userId)
    }
  }
}
