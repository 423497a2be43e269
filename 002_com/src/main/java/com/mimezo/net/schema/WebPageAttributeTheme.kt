/*
 * Holds a theme attribute with an optional document list and optional settings, written behind a
 * flags word whose bits mark which fields follow. Encoding and decoding must keep the same order:
 * flags, then the documents vector, then settings.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

data class WebPageAttributeTheme(
  var documents: ArrayList<TlMessage>?,
  var settings: ThemeSettings?
) : WebPageAttribute {
  override fun encodeBody(stream: AbstractSerializedData) {
    // Bit 0: documents present, bit 1: settings present
    var flags = 0
    if (documents != null) flags = flags or 1
    if (settings != null) flags = flags or 2
    stream.writeInt32(flags)
    documents?.apply {
      // Vector constructor id, then element count and elements
      stream.writeInt32(481674261)
      stream.writeInt32(size)
      for (document in this) {
        document.encodeFull(stream)
      }
    }
    settings?.encodeFull(stream)
  }

  /**
   * The base 8 is 4 bytes of constructor id plus 4 of flags. A document list adds 8 for the vector
   * id and count, plus each element's size, so two 20-byte documents and no settings come to 56.
   */
  override val encodedSize: Int get() = 8 + (documents?.let { list ->
    8 + list.sumOf { it.encodedSize }
  } ?: 0) + (settings?.encodedSize ?: 0)

  companion object : TlMessageDecoder<WebPageAttributeTheme> {
    override fun unsafeDecodeBody(stream: AbstractSerializedData): WebPageAttributeTheme {
      val flags = stream.readInt32(true)
      val documents = run documents@{
        if ((flags and 1) == 0) {
          return@documents null
        }
        val vectorId = stream.readInt32(true)
        // A vector id other than the expected one aborts decoding and reports the single accepted
        // id.
        if (vectorId != 481674261) {
          throw UnknownConstructor(vectorId.toUInt(), intArrayOf(481674261))
        }
        val count = stream.readInt32(true)
        require(count >= 0) { "Negative vector size: $count" }
        val list = ArrayList<TlMessage>()
        for (index in 0 until count) {
          // Each element carries its own constructor id, matching encodeFull on the write side.
          list.add(Document.unsafeDecodeFull(stream))
        }
        list
      }
      val settings = run settings@{
        if ((flags and 2) == 0) {
          return@settings null
        }
        ThemeSettings.unsafeDecodeFull(stream)
      }
      return WebPageAttributeTheme(documents, settings)
    }

    override val constructor: Int get() = 1421174295
  }

  override val constructor: Int get() = 1421174295
}
