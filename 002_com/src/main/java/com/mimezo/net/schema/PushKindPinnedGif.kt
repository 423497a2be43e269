/*
 * A PushKind singleton that carries no data, so decoding always returns this same instance and
 * encoding emits no body.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindPinnedGif : PushKind, TlMessageDecoder<PushKindPinnedGif> {
  // PushKindPinnedGif : {} -> {}
  override val constructor: Int get() = -769197157

  /**
   * One Int tag, four bytes.
   */
  override val encodedSize: Int = 4

  override fun unsafeDecodeBody(stream: AbstractSerializedData) = PushKindPinnedGif

  override fun encodeBody(stream: AbstractSerializedData) {
  }

  override fun toString() = "PushKindPinnedGif"

}
