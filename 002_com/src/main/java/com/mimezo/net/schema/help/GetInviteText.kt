/*
 * Body-less request kept as one shared object: encodeBody writes nothing and encodedSize is just
 * the 4-byte base. InviteText decodes the response bytes.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object GetInviteText : TlFunctionSingleton, TlMessageDecoder<GetInviteText> {
  override public fun encodeBody(stream: AbstractSerializedData) {
  }

  override public fun decodeResponse(stream: AbstractSerializedData): InviteText = InviteText.unsafeDecodeFull(stream)


  override public val constructor: Int get() = 1295590211

  override public val encodedSize: Int get() {
      var size = 0
      return size + 4
    }

  /**
   * There are no fields to read, so decoding returns this same instance.
   */
  override public fun unsafeDecodeBody(stream: AbstractSerializedData): GetInviteText = this

  override public fun toString(): String = "GetInviteText"
}
