/*
 * Request object with one string field, path, which encodeBody writes as the whole body and the
 * companion decoder reads back into a new instance. DeepLinkInfo.unsafeDecodeFull decodes the
 * response bytes. Equality, hashing and toString all depend on path alone, so two requests with
 * the same path compare equal.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public class GetDeepLinkInfo(
    public var path: String,
) : TlFunctionSingleton {
    
    /**
     * Gives an instance with an empty path; path is a var, so it can be set afterwards.
     */
    public constructor() : this(path = "")

    override public fun encodeBody(stream: AbstractSerializedData) {
      stream.writeString(path)
    }

    override public fun decodeResponse(stream: AbstractSerializedData): DeepLinkInfo = DeepLinkInfo.unsafeDecodeFull(stream)

    override public fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GetDeepLinkInfo) return false
      if (path != other.path) return false
      return true
    }

    override public val constructor: Int get() = Companion.constructor

    override public fun hashCode(): Int {
      var result = path.hashCode()

      return result
    }

    override public fun toString(): String = """GetDeepLinkInfo(path=$path)"""

    /**
     * A 5-byte string becomes 5+1=6, padded by 2 to 8, plus 4 gives 12; a 300-byte string takes
     * the 4-byte prefix, giving 304 with no padding, then 308.
     */
    override public val encodedSize: Int get() {
        var size = 0
        // string bytes plus a 1- or 4-byte length prefix, then alignment bytes
        var stringSize = TlString.encodedSize(path)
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

    public companion object : TlMessageDecoder<GetDeepLinkInfo> {
      override public val constructor: Int get() = 1072547679

      override public fun unsafeDecodeBody(stream: AbstractSerializedData): GetDeepLinkInfo {
        // The !! turns a null from readString into a NullPointerException, so no request is built
        // without a path.
        val path = stream.readString(true)!!
        return GetDeepLinkInfo(path)
      }
    }
  }
