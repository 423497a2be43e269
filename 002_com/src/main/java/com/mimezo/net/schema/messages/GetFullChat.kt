/*
 * Builds a request that names one chat by its 64-bit id and parses its reply as ChatFull. The
 * companion decodes that single field back into a new instance.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Returns - [ChatFull]
 * @see [ChatFull]
 */
data class GetFullChat (
  public var chatId: Long
) : TlFunctionSingleton {
  /**
   * The no-argument form gives chatId the value 0.
   */
  constructor() : this(0L)

  override val constructor: Int get() = 0xaeb00b34.toInt()

  override fun decodeResponse(stream: AbstractSerializedData): ChatFull = ChatFull.unsafeDecodeFull(stream)

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt64(chatId)
  }

  /**
   * The size is 12 bytes: 4 for the constructor id and 8 for chatId.
   */
  override val encodedSize: Int get() {
    var size = 0
    size += 4
    size += 8
    return size
  }

  public companion object : TlMessageDecoder<GetFullChat> {
    override val constructor: Int get() = 0xaeb00b34.toInt()

    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetFullChat {
      val chatId = stream.readInt64(true)
      return GetFullChat(chatId)
    }
  }
}
