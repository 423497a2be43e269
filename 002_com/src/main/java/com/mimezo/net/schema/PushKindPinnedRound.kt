/*
 * A PushKind singleton with an empty body that acts as the decoder for itself.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindPinnedRound : PushKind, TlMessageDecoder<PushKindPinnedRound> {
  // PushKindPinnedRound : {} -> {}
  override val constructor: Int get() = 756939730

  /**
   * Four bytes covers just the Int constructor, since encodeBody writes nothing.
   */
  override val encodedSize: Int = 4

  override fun unsafeDecodeBody(stream: AbstractSerializedData) = PushKindPinnedRound

  override fun encodeBody(stream: AbstractSerializedData) {
  }

  override fun toString() = "PushKindPinnedRound"

}
