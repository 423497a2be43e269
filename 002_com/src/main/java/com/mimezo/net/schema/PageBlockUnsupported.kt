/*
 * A page block with no body: decoding reads no bytes and returns the singleton, and encoding
 * writes nothing.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object PageBlockUnsupported : PageBlock, TlMessageDecoder<PageBlockUnsupported> {
  public override fun unsafeDecodeBody(stream: AbstractSerializedData): PageBlockUnsupported =
      PageBlockUnsupported

  public override fun toString(): String = "PageBlockUnsupported"

  public override val constructor: Int
    get() = 324435594

  public override fun encodeBody(stream: AbstractSerializedData): Unit = Unit

  public override val encodedSize: Int
    get() {
      // Only the four bytes outside the body are counted, since encodeBody writes none.
      var size = 0 + 4
      return size
    }
}
