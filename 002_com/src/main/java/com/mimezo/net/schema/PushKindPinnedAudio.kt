/*
 * A PushKind with an empty body, kept as one shared object that doubles as its decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindPinnedAudio : PushKind, TlMessageDecoder<PushKindPinnedAudio> {
  // PushKindPinnedAudio : {} -> {}
  override val constructor: Int get() = 918809771

  override val encodedSize: Int = 4

  /**
   * Reads nothing from the stream and hands back the singleton itself.
   */
  override fun unsafeDecodeBody(stream: AbstractSerializedData) = PushKindPinnedAudio

  override fun encodeBody(stream: AbstractSerializedData) {
  }

  override fun toString() = "PushKindPinnedAudio"

}
