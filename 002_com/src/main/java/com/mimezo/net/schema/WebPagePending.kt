/*
 * Represents a pending web page with a 64-bit id and a 32-bit date, written and read in that order
 * after the constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class WebPagePending(
  var id: Long,
  var date: Int
) : WebPage {
  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt64(id)
    stream.writeInt32(date)
  }

  /**
   * 16 bytes: 4 constructor id, 8 id, 4 date.
   */
  override val encodedSize: Int get() = 16

  companion object : TlMessageDecoder<WebPagePending> {
    override fun unsafeDecodeBody(stream: AbstractSerializedData): WebPagePending {
      val id = stream.readInt64(true)
      val date = stream.readInt32(true)
      return WebPagePending(id,date)
    }

    override val constructor: Int get() = -981018084
  }

  override val constructor: Int get() = -981018084
}
