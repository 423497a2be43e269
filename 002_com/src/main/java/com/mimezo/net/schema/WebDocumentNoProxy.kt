/*
 * Describes a web document without an access hash, otherwise laid out like WebDocumentItem: url,
 * size, mimeType, then a boxed vector of attributes. encodeBody and unsafeDecodeBody must keep
 * that field order identical. encodedSize must match what encodeBody writes plus the 4-byte
 * constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

data class WebDocumentNoProxy(
  var url: String,
  var size: Int,
  var mimeType: String,
  var attributes: ArrayList<TlMessage>
) : WebDocument {
  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeString(url)
    stream.writeInt32(size)
    stream.writeString(mimeType)
    // vector: magic, count, then each boxed item
    stream.writeInt32(481674261)
    stream.writeInt32(attributes.size)
    for (attribute in attributes) {
      attribute.encodeFull(stream)
    }
  }

  override val encodedSize: Int get() {
    // constructor id
    var size = 4
    // string: length prefix, then padding added whenever the size is not a multiple of 4
    size += run { val s = TlString.encodedSize(url).let { if (it < 254) it + 1 else it + 4 }; s + ((s and 3).let { if (it == 0) 0 else 4 - it }) }
    // size is a 4-byte int, and this variant has no 8-byte accessHash to count.
    size += 4
    size += run { val s = TlString.encodedSize(mimeType).let { if (it < 254) it + 1 else it + 4 }; s + ((s and 3).let { if (it == 0) 0 else 4 - it }) }
    // Example: two attributes of 12 bytes each give 8 + 24 = 32 bytes for the vector.
    size += 8 + attributes.sumOf { it.encodedSize }
    return size
  }

  override val constructor: Int get() = Companion.constructor

  companion object : TlMessageDecoder<WebDocumentNoProxy> {
    override fun unsafeDecodeBody(stream: AbstractSerializedData): WebDocumentNoProxy {
      val url = stream.readString(true)
      val size = stream.readInt32(true)
      val mimeType = stream.readString(true)
      // The vector magic is checked before the count. A mismatch throws UnknownConstructor, and a
      // negative count throws IllegalArgumentException.
      val magic = stream.readInt32(true)
      if (magic != 481674261) {
        throw UnknownConstructor(magic.toUInt(), intArrayOf(481674261))
      }
      val count = stream.readInt32(true)
      require(count >= 0) { "Negative vector count: $count" }
      val attributes = ArrayList<TlMessage>()
      for (i in 0 until count) {
        attributes.add(DocumentAttribute.unsafeDecodeFull(stream) as TlMessage)
      }
      // url and mimeType are force-unwrapped, so a null from readString throws
      // NullPointerException here.
      return WebDocumentNoProxy(url!!, size, mimeType!!, attributes)
    }

    override val constructor: Int get() = -104284986
  }
}
