/*
 * Defines a request with no fields whose reply is read as a SignUpApproval. Nothing is written, so
 * nothing is read back.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

// Has no body, so the single instance also acts as its own decoder.
object CheckSignUpApproval : TlFunctionSingleton, TlMessageDecoder<CheckSignUpApproval> {
  override val constructor: Int get() = 739501215

  /**
   * Only the base 4 is counted, because the body is empty.
   */
  override val encodedSize : Int get() {
    var result = 4
    return result
  }

  override fun encodeBody(stream: AbstractSerializedData) {
  }

  override fun decodeResponse(stream: AbstractSerializedData): SignUpApproval =
    SignUpApproval.unsafeDecodeFull(stream)

  override fun toString() = "CheckSignUpApproval"

  /**
   * Consumes no bytes from the stream and returns the one shared instance.
   */
  override fun unsafeDecodeBody(stream: AbstractSerializedData): CheckSignUpApproval {
    return CheckSignUpApproval
  }
}
