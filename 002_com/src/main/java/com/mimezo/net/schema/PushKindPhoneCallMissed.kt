/*
 * A PushKind with no fields, kept as one shared object that is also its own decoder, so every
 * decode yields this same instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindPhoneCallMissed : PushKind, TlMessageDecoder<PushKindPhoneCallMissed> {
  // PushKindPhoneCallMissed : {} -> {}
  override val constructor: Int get() = 798098571

  /**
   * Four bytes: only the Int constructor tag, since the body is empty.
   */
  override val encodedSize: Int = 4

  override fun unsafeDecodeBody(stream: AbstractSerializedData) = PushKindPhoneCallMissed

  override fun encodeBody(stream: AbstractSerializedData) {
  }

  override fun toString() = "PushKindPhoneCallMissed"

}
