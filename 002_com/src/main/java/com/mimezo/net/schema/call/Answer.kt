/*
 * Answer is a bodiless SDP type. Its encoded size counts only the 4-byte constructor, and decoding
 * reads nothing and returns the one shared instance.
 */
package com.mimezo.net.schema.call

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

// 0x78d59389 = 2027262857
object Answer : SdpType, TlMessageDecoder<Answer> {
  override val constructor: Int
    get() = 0x78d59389

  override val encodedSize: Int = 4

  override fun encodeBody(stream: AbstractSerializedData) {
  }

  override fun unsafeDecodeBody(stream: AbstractSerializedData): Answer {
    return Answer
  }

  override fun toString(): String = "Answer"
}
