/*
 * Builds, sizes, writes and reads a request whose two boolean options are packed into one 32-bit
 * flags word, and decodes its reply as Chats. encodeBody sets bit 0 for byLocation and bit 1 for
 * checkLimit, and the companion's unsafeDecodeBody tests the same two bits, so the two stay mirror
 * images.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.messages.Chats
import com.mimezo.tgnet.AbstractSerializedData

/**
 * @property byLocation
 *  Flag `#0`; offset `0`, size `4`
 * @property checkLimit
 *  Flag `#1`; offset `0`, size `4`
 */
public data class GetAdminedPublicChannels(
  public var byLocation: Boolean,
  public var checkLimit: Boolean,
) : TlFunctionSingleton {
  public constructor() : this(
    byLocation = false,
    checkLimit = false,
  )

  override val encodedSize: Int
    get() {
      // Always 8 bytes: 4 for the constructor word, which is all the bodyless requests report,
      // plus 4 for the flags word.
      var size = 4
      size += 4
      return size
    }

  override fun encodeBody(stream: AbstractSerializedData) {
    var flags = 0
    val byLocation = byLocation
    if (byLocation) {
      // Example: with both options true, flags becomes 1 or 2 = 3, and decoding 3 sets both back
      // to true.
      flags = flags or 1
    }
    val checkLimit = checkLimit
    if (checkLimit) {
      flags = flags or 2
    }
    stream.writeInt32(flags)
  }

  override fun decodeResponse(stream: AbstractSerializedData): Chats =
      Chats.unsafeDecodeFull(stream)

  override val constructor: Int get() = Companion.constructor

  public companion object : TlMessageDecoder<GetAdminedPublicChannels> {
    /**
     * The hex literal is a Long, and toInt keeps its low 32 bits, so the stored id is a negative
     * Int.
     */
    override val constructor: Int = 0xf8b036af.toInt()

    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetAdminedPublicChannels {
      val flags = stream.readInt32(true)
      val byLocation = flags and 1 != 0
      val checkLimit = flags and 2 != 0
      return GetAdminedPublicChannels(
        byLocation = byLocation,
        checkLimit = checkLimit,
      )
    }
  }
}
