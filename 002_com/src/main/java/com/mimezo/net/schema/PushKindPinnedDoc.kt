/*
 * A PushKind without a payload, whose one instance is also the decoder for its own type.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindPinnedDoc : PushKind, TlMessageDecoder<PushKindPinnedDoc> {
  // PushKindPinnedDoc : {} -> {}
  override val constructor: Int get() = -1778289011

  override val encodedSize: Int = 4

  override fun unsafeDecodeBody(stream: AbstractSerializedData) = PushKindPinnedDoc

  /**
   * Writes nothing, because the body has no fields, which matches the four-byte encodedSize.
   */
  override fun encodeBody(stream: AbstractSerializedData) {
  }

  override fun toString() = "PushKindPinnedDoc"

}
