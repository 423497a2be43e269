/*
 * Request with no fields kept as one object: encodeBody writes nothing and encodedSize is the
 * 4-byte base alone. PromoData decodes the response bytes.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object GetPromoData : TlFunctionSingleton, TlMessageDecoder<GetPromoData> {
  override public fun encodeBody(stream: AbstractSerializedData) {
  }

  override public fun decodeResponse(stream: AbstractSerializedData): PromoData = PromoData.unsafeDecodeFull(stream)


  override public val constructor: Int get() = -1063816159

  override public val encodedSize: Int get() {
      var size = 0
      return size + 4
    }

  /**
   * With no body to read, decoding returns this same instance.
   */
  override public fun unsafeDecodeBody(stream: AbstractSerializedData): GetPromoData = this

  override public fun toString(): String = "GetPromoData"
}
