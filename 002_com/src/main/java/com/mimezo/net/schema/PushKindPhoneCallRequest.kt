/*
 * A PushKind singleton with no payload: decoding reads nothing and returns this object, and
 * encoding writes no body bytes.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindPhoneCallRequest : PushKind, TlMessageDecoder<PushKindPhoneCallRequest> {
  // PushKindPhoneCallRequest : {} -> {}
  override val constructor: Int get() = 1932723550

  /**
   * The size is one 32-bit constructor value because the body is empty.
   */
  override val encodedSize: Int = 4

  override fun unsafeDecodeBody(stream: AbstractSerializedData) = PushKindPhoneCallRequest

  override fun encodeBody(stream: AbstractSerializedData) {
  }

  override fun toString() = "PushKindPhoneCallRequest"

}
