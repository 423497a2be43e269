/*
 * Wraps one phone call as an update, with the call encoded in full as its body, so encoding,
 * sizing and decoding all delegate to PhoneCall.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class UpdatePhoneCall(var phoneCall: PhoneCall) : Update {
  override val constructor: Int
    get() = -1425052898

  override fun encodeBody(stream: AbstractSerializedData) {
    phoneCall.encodeFull(stream)
  }

  /**
   * Adds 4 bytes for this type's constructor id to the call's full size.
   */
  override val encodedSize: Int get() = 4 + phoneCall.encodedSize

  companion object : TlMessageDecoder<UpdatePhoneCall> {
    override val constructor: Int
      get() = -1425052898

    override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdatePhoneCall {
      val phoneCall = PhoneCall.unsafeDecodeFull(stream)
      return UpdatePhoneCall(phoneCall)
    }
  }
}
