/*
 * Represents a request with no parameters whose reply is decoded as a Bool; its body is empty, so
 * only the four-byte constructor id counts toward encodedSize.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Bool

public object CancelPasswordEmail : TlFunctionSingleton, TlMessageDecoder<CancelPasswordEmail> {
  override val encodedSize: kotlin.Int
    get() = 4

  override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.unsafeDecodeFull(stream)

  /**
   * Nothing is read, so decoding returns the same shared object.
   */
  override fun unsafeDecodeBody(stream: AbstractSerializedData): CancelPasswordEmail =
      CancelPasswordEmail

  override fun toString(): String = "CancelPasswordEmail"

  override fun encodeBody(stream: AbstractSerializedData) {
  }

  override val constructor: Int
    get() = -1043606090
}
