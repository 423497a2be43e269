/*
 * One shared object is both the not-modified value and its decoder. Its body is empty, so decoding
 * reads nothing and returns this instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object WebPageNotModified : WebPage, TlMessageDecoder<WebPageNotModified> {
  override fun encodeBody(stream: AbstractSerializedData) {
  }

  override fun unsafeDecodeBody(stream: AbstractSerializedData): WebPageNotModified = this

  override fun toString(): String = "WebPageNotModified"


  override val constructor: Int get() = -2054908813

    override val encodedSize: Int = 4
}
