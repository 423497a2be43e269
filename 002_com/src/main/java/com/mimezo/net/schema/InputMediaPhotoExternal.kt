/*
 * Models a media input that names a photo by URL, with an optional time-to-live. The body is a
 * flags word with bit 0 set when ttlSeconds is present, then the URL as a length-prefixed,
 * 4-byte-aligned string, then the ttl if set. encodedSize rebuilds that layout by hand, and the
 * companion decoder reads the fields back in the same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public class InputMediaPhotoExternal(
    public var url: String,
    public var ttlSeconds: Int?,
) : InputMedia {
  override val constructor: Int
    get() = -440664550

  public override fun encodeBody(stream: AbstractSerializedData) {
    // Only ttlSeconds drives the flags word; the URL is written in every case.
    val flags = ttlSeconds != null
    stream.writeInt32(if (flags) 1 else 0)
    stream.writeString(url)
    if (flags) {
      stream.writeInt32(ttlSeconds!!)
    }
  }

  public override val encodedSize: Int get() {
    // The constructor word plus the flags word; a non-null ttlSeconds adds 4 more.
    val Constructor = 8
    val common2 = Constructor +     if (ttlSeconds == null) 0 else 4
    
    // string bytes plus a 1- or 4-byte length prefix, then padding
    var urlSize = TlString.encodedSize(url)
    // Lengths under 254 take a 1-byte prefix and longer ones a 4-byte prefix. If
    // TlString.encodedSize returns 10, that gives 11, padded by 1 to 12, for a total of 20 without
    // a ttl.
    urlSize += if (urlSize < 254) 1 else 4
    val remainder = urlSize and 3
    val padding = if (remainder != 0) 4 - remainder else 0
    val common4 = common2 + urlSize + padding
    val common = common4
    return common
  }

  public override fun toString(): String = "InputMediaPhotoExternal(url=${url}, ttlSeconds=${ttlSeconds})"

  public override fun hashCode(): Int {
    var result = 0
    result = result * 31 + url.hashCode()
    result = result * 31 + ttlSeconds.hashCode()
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InputMediaPhotoExternal) return false
    if (url != other.url) return false
    if (ttlSeconds != other.ttlSeconds) return false
    return true
  }

  public companion object : TlMessageDecoder<InputMediaPhotoExternal> {
    public override val constructor: Int
      get() = -440664550

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): InputMediaPhotoExternal {
      val flags = (stream.readInt32(true) and 1) != 0
      // Read between the flags and the ttl so the order matches encodeBody.
      val url = stream.readString(true)
      val ttlSeconds = if (flags) stream.readInt32(true) else null
      return InputMediaPhotoExternal(
        url = url!!,
        ttlSeconds = ttlSeconds,
      )
    }
  }
}
