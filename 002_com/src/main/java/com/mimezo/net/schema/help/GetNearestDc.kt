/*
 * Body-less request held as a single object: encodeBody writes nothing and encodedSize stays at
 * the 4-byte base. NearestDc.unsafeDecodeFull decodes the response bytes.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.NearestDc
import com.mimezo.tgnet.AbstractSerializedData

public object GetNearestDc : TlFunctionSingleton, TlMessageDecoder<GetNearestDc> {
  override public fun encodeBody(stream: AbstractSerializedData) {
  }

  override public fun decodeResponse(stream: AbstractSerializedData): NearestDc = NearestDc.unsafeDecodeFull(stream)


  override public val constructor: Int get() = 531836966

  override public val encodedSize: Int get() {
      var size = 0
      return size + 4
    }

  /**
   * Nothing to read, so decoding always returns this one instance.
   */
  override public fun unsafeDecodeBody(stream: AbstractSerializedData): GetNearestDc = this

  override public fun toString(): String = "GetNearestDc"
}
