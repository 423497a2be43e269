/*
 * A stateless PushKind singleton whose encode and decode touch no body bytes, so its wire form is
 * just the constructor tag.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindPinnedGeo : PushKind, TlMessageDecoder<PushKindPinnedGeo> {
  // PushKindPinnedGeo : {} -> {}
  override val constructor: Int get() = -717915919

  override val encodedSize: Int = 4

  override fun unsafeDecodeBody(stream: AbstractSerializedData) = PushKindPinnedGeo

  override fun encodeBody(stream: AbstractSerializedData) {
  }

  /**
   * A plain name for logging.
   */
  override fun toString() = "PushKindPinnedGeo"

}
