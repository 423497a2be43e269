/*
 * Builds, sizes and parses a request that carries one username string, and decodes its reply as a
 * User. The body is only that string, with no flags word, so the decoder reads it straight back.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

data class UpdateUsername(
  @JvmField public var username: String
) : TlFunctionSingleton {
  override fun encodeBody(stream: AbstractSerializedData): Unit {
    stream.writeString(username)
  }

  override fun decodeResponse(stream: AbstractSerializedData): User = User.unsafeDecodeFull(stream)

  override val constructor: Int
    get() = 1040964988

  override val encodedSize: Int get() {
    Tl.apply {
      // A string takes its bytes, a length prefix (1 byte below 254, otherwise 4) and padding
      var size = TlString.encodedSize(username)
      size += if (size < 254) 1 else 4
      val padding = size and 3
      // The 4 covers the constructor; a 10-byte name gives 10 + 1 = 11, padded by 1 to 12, so 16
      // in all.
      return 4 + size + (if (padding == 0) 0 else 4 - padding)
    }
  }

  companion object : TlMessageDecoder<UpdateUsername> {
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateUsername {
      val username = stream.readString(true)
      return UpdateUsername(username!!)
    }

    public override val constructor: Int
      get() = 1040964988
  }
}
