/*
 * Requests chats with a single 32-bit offset argument and decodes the reply as Chats. encodedSize,
 * encodeBody and unsafeDecodeBody all use the same layout: a constructor word followed by that one
 * integer.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.messages.Chats
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Unlike its neighbours it has no no-argument constructor, so the offset must be given.
 */
public data class GetLeftChannels(
  public var offset: Int,
) : TlFunctionSingleton {
  override val encodedSize: Int
    get() {
      var size = 4
      // 4 more bytes for the offset give a fixed 8.
      size += 4
      return size
    }

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt32(offset)
  }

  override fun decodeResponse(stream: AbstractSerializedData): Chats = Chats.unsafeDecodeFull(stream)

  override val constructor: Int get() = Companion.constructor

  public companion object : TlMessageDecoder<GetLeftChannels> {
    override val constructor: Int = 0x8341ecc0.toInt()

    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetLeftChannels {
      val offset = stream.readInt32(true)
      return GetLeftChannels(
        offset = offset,
      )
    }
  }
}
