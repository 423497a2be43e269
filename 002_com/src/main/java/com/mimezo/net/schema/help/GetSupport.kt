/*
 * Body-less request kept as one shared object: encodeBody writes nothing and encodedSize is only
 * the 4-byte base. Support.unsafeDecodeFull decodes the response.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object GetSupport : TlFunctionSingleton, TlMessageDecoder<GetSupport> {
  override public fun encodeBody(stream: AbstractSerializedData) {
  }

  override public fun decodeResponse(stream: AbstractSerializedData): Support = Support.unsafeDecodeFull(stream)


  override public val constructor: Int get() = -1663104819

  override public val encodedSize: Int get() {
      var size = 0
      return size + 4
    }

  /**
   * Decoding reads nothing and returns this single instance.
   */
  override public fun unsafeDecodeBody(stream: AbstractSerializedData): GetSupport = this

  override public fun toString(): String = "GetSupport"
}
