/*
 * Builds, sizes and parses a request that sets or clears a timezone, and decodes its reply as a
 * User. Bit 1 of the leading flags word tells whether the Int timezoneId follows, and the decoder
 * uses the same bit to choose between reading it and leaving it null.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

data class UpdateTimezone(
  @JvmField public var timezoneId: Int? = null
) : TlFunctionSingleton {
  override fun encodeBody(stream: AbstractSerializedData): Unit {
    Tl.apply {
      val flags_timezone_id = if (timezoneId != null) 1 else 0
      stream.writeInt32(flags_timezone_id)
      timezoneId?.also {
        stream.writeInt32(it)
      }
    }
  }

  override fun decodeResponse(stream: AbstractSerializedData): User = User.unsafeDecodeFull(stream)

  override val constructor: Int
    get() = 951933352

  override val encodedSize: Int get() {
    Tl.apply {
      // The constructor and flags make 8, and a present timezoneId adds one 4-byte Int, so a null
      // one gives 8 and a set one gives 12.
      return 8 + (if (timezoneId == null) 0 else 4)
    }
  }

  companion object : TlMessageDecoder<UpdateTimezone> {
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateTimezone {
      Tl.apply {
        val flags_timezone_id = stream.readInt32(true)
        val has_timezone_id = (flags_timezone_id and 1) != 0
        val timezoneId = if (has_timezone_id) stream.readInt32(true) else null
        return UpdateTimezone(timezoneId)
      }
    }

    public override val constructor: Int
      get() = 951933352
  }
}
