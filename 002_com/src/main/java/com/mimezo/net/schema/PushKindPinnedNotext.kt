/*
 * A PushKind without data, kept as one object that also decodes its own type.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindPinnedNotext : PushKind, TlMessageDecoder<PushKindPinnedNotext> {
  // PushKindPinnedNotext : {} -> {}
  override val constructor: Int get() = 442215627

  override val encodedSize: Int = 4

  /**
   * Reads no bytes, and every decode gives back this shared instance.
   */
  override fun unsafeDecodeBody(stream: AbstractSerializedData) = PushKindPinnedNotext

  override fun encodeBody(stream: AbstractSerializedData) {
  }

  override fun toString() = "PushKindPinnedNotext"

}
