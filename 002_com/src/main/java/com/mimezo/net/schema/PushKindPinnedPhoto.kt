/*
 * An empty PushKind made as a singleton that is its own decoder, with no fields to serialize.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindPinnedPhoto : PushKind, TlMessageDecoder<PushKindPinnedPhoto> {
  // PushKindPinnedPhoto : {} -> {}
  override val constructor: Int get() = 2062767022

  override val encodedSize: Int = 4

  override fun unsafeDecodeBody(stream: AbstractSerializedData) = PushKindPinnedPhoto

  /**
   * There are no body bytes, so encodedSize stays at four.
   */
  override fun encodeBody(stream: AbstractSerializedData) {
  }

  override fun toString() = "PushKindPinnedPhoto"

}
