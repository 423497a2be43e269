/*
 * A PushKind constant without fields, made as an object that encodes to an empty body and decodes
 * to itself.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindPinnedContact : PushKind, TlMessageDecoder<PushKindPinnedContact> {
  // PushKindPinnedContact : {} -> {}
  override val constructor: Int get() = 956702724

  /**
   * Four bytes, the Int constructor tag only.
   */
  override val encodedSize: Int = 4

  override fun unsafeDecodeBody(stream: AbstractSerializedData) = PushKindPinnedContact

  override fun encodeBody(stream: AbstractSerializedData) {
  }

  override fun toString() = "PushKindPinnedContact"

}
