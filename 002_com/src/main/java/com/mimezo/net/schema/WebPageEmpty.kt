/*
 * Represents an empty web page identified only by a 64-bit id, which is the whole body.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class WebPageEmpty(
  var id: Long
) : WebPage {
  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt64(id)
  }

  /**
   * 12 bytes: 4 for the constructor id plus 8 for the id.
   */
  override val encodedSize: Int get() = 12

  companion object : TlMessageDecoder<WebPageEmpty> {
    override fun unsafeDecodeBody(stream: AbstractSerializedData): WebPageEmpty {
      val id = stream.readInt64(true)
      return WebPageEmpty(id)
    }

    override val constructor: Int get() = -350980120
  }

  override val constructor: Int get() = -350980120
}
