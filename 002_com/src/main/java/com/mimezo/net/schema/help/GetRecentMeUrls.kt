/*
 * Request object with one string field, referer, which encodeBody writes as the whole body and the
 * companion decoder reads back into a new instance. RecentMeUrls.unsafeDecodeFull decodes the
 * response bytes. equals, hashCode and toString use referer alone, so requests with equal referers
 * are equal.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public class GetRecentMeUrls(
    public var referer: String,
) : TlFunctionSingleton {
    override public fun encodeBody(stream: AbstractSerializedData) {
      stream.writeString(referer)
    }

    override public fun decodeResponse(stream: AbstractSerializedData): RecentMeUrls = RecentMeUrls.unsafeDecodeFull(stream)

    override public fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GetRecentMeUrls) return false
      if (referer != other.referer) return false
      return true
    }

    override public val constructor: Int get() = Companion.constructor

    override public fun hashCode(): Int {
      var result = referer.hashCode()

      return result
    }

    override public fun toString(): String = """GetRecentMeUrls(referer=$referer)"""

    /**
     * Near the prefix boundary, a 253-byte string takes the 1-byte prefix: 254, padded by 2 to
     * 256, plus 4 gives 260. A 254-byte string takes the 4-byte prefix: 258, padded to 260, plus 4
     * gives 264.
     */
    override public val encodedSize: Int get() {
        var size = 0
        // string bytes plus a 1- or 4-byte length prefix, then alignment bytes
        var stringSize = TlString.encodedSize(referer)
        if (stringSize < 254) {
          stringSize += 1
        } else {
          stringSize += 4
        }
        val remainder = stringSize and 3
        if (remainder != 0) {
          size += 4 - remainder
        }
        size += stringSize
        return size + 4
    }

    public companion object : TlMessageDecoder<GetRecentMeUrls> {
      override public val constructor: Int get() = 1036054804

      override public fun unsafeDecodeBody(stream: AbstractSerializedData): GetRecentMeUrls {
        // The !! throws a NullPointerException when readString returns null instead of building a
        // request without a referer.
        val referer = stream.readString(true)!!
        return GetRecentMeUrls(referer)
      }
    }
  }
