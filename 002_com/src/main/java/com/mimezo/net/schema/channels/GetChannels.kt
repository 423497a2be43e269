/*
 * Requests chats for a list of channel references, written as a vector: the vector constructor
 * word, the element count, then each element in its own full encoding. encodedSize must match
 * encodeBody byte for byte. unsafeDecodeBody reads the same layout back and decodes every element
 * as an InputChannel, and the reply is read as Chats.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputChannel
import com.mimezo.net.schema.messages.Chats
import com.mimezo.tgnet.AbstractSerializedData

public data class GetChannels(
  public var id: ArrayList<TlMessage> = ArrayList(),
) : TlFunctionSingleton {
  override val encodedSize: Int
    get() {
      // Example: two elements of 12 bytes each give 4 + 8 + 24 = 36.
      var size = 4
      // Vector constructor and element count
      size += 8
      for (item in id) {
        size += item.encodedSize
      }
      return size
    }

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt32(0x1cb5c415)
    stream.writeInt32(id.size)
    for (item in id) {
      item.encodeFull(stream)
    }
  }

  override fun decodeResponse(stream: AbstractSerializedData): Chats =
      Chats.unsafeDecodeFull(stream)

  override val constructor: Int get() = Companion.constructor

  public companion object : TlMessageDecoder<GetChannels> {
    override val constructor: Int = 0xa7f6bbb

    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetChannels {
      val vectorConstructor = stream.readInt32(true)
      // Any other leading word stops decoding with UnknownConstructor before the count is read.
      if (vectorConstructor != 0x1cb5c415) {
        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(0x1cb5c415))
      }
      val count = stream.readInt32(true)
      // A negative count makes this ArrayList constructor throw IllegalArgumentException, and a
      // count of zero gives an empty list.
      val id = ArrayList<TlMessage>(count)
      for (i in 0 until count) {
        id.add(InputChannel.unsafeDecodeFull(stream))
      }
      return GetChannels(
        id = id,
      )
    }
  }
}
