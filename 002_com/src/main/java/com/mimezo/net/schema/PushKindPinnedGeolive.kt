/*
 * A PushKind without fields, held as a single object that serves as its own TlMessageDecoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindPinnedGeolive : PushKind, TlMessageDecoder<PushKindPinnedGeolive> {
  // PushKindPinnedGeolive : {} -> {}
  override val constructor: Int get() = 684540014

  /**
   * Counts only the 4-byte Int constructor; the body adds nothing.
   */
  override val encodedSize: Int = 4

  override fun unsafeDecodeBody(stream: AbstractSerializedData) = PushKindPinnedGeolive

  override fun encodeBody(stream: AbstractSerializedData) {
  }

  override fun toString() = "PushKindPinnedGeolive"

}
