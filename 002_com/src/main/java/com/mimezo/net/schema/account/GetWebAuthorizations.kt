/*
 * Fieldless request kept as a single object that is both the request and its own decoder, so
 * equality is identity and decoding returns this same instance.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object GetWebAuthorizations : TlFunctionSingleton, TlMessageDecoder<GetWebAuthorizations> {
  override val constructor: Int = 405695855

  /**
   * Only the 4 bytes of the constructor, since the body is empty.
   */
  override val encodedSize: Int = 4

  override fun toString(): String =
      "GetWebAuthorizations"

  override fun encodeBody(stream: AbstractSerializedData) {
  }

  override fun decodeResponse(stream: AbstractSerializedData): WebAuthorizations =
      WebAuthorizations.unsafeDecodeFull(stream)

  override fun unsafeDecodeBody(stream: AbstractSerializedData): GetWebAuthorizations = this
}
