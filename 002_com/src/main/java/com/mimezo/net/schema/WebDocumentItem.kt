/*
 * Describes a web document that carries an access hash and a list of attributes, and converts it
 * to and from the TL stream. encodeBody writes url, accessHash, size, mimeType and then a boxed
 * vector of attributes. unsafeDecodeBody reads that same sequence back, and encodedSize must stay
 * in step with both.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

data class WebDocumentItem(
  var url: String,
  var accessHash: Long,
  var size: Int,
  var mimeType: String,
  var attributes: ArrayList<TlMessage>
) : WebDocument {
  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeString(url)
    stream.writeInt64(accessHash)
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
    size += 8
    size += 4
    size += run { val s = TlString.encodedSize(mimeType).let { if (it < 254) it + 1 else it + 4 }; s + ((s and 3).let { if (it == 0) 0 else 4 - it }) }
    // The 8 covers the vector magic and count, and each attribute then adds its own encodedSize,
    // so an empty list adds exactly 8.
    size += 8 + attributes.sumOf { it.encodedSize }
    return size
  }

  override val constructor: Int get() = Companion.constructor

  companion object : TlMessageDecoder<WebDocumentItem> {
    override fun unsafeDecodeBody(stream: AbstractSerializedData): WebDocumentItem {
      val url = stream.readString(true)
      val accessHash = stream.readInt64(true)
      val size = stream.readInt32(true)
      val mimeType = stream.readString(true)
      // A different magic throws UnknownConstructor naming 481674261 as the only expected id. A
      // negative count fails the require with IllegalArgumentException before any item is read.
      val magic = stream.readInt32(true)
      if (magic != 481674261) {
        throw UnknownConstructor(magic.toUInt(), intArrayOf(481674261))
      }
      val count = stream.readInt32(true)
      require(count >= 0) { "Negative vector count: $count" }
      val attributes = ArrayList<TlMessage>()
      for (i in 0 until count) {
        // Each element is decoded as a DocumentAttribute and cast to TlMessage. A count of 0
        // yields an empty list.
        attributes.add(DocumentAttribute.unsafeDecodeFull(stream) as TlMessage)
      }
      return WebDocumentItem(url!!, accessHash, size, mimeType!!, attributes)
    }

    override val constructor: Int get() = 475467473
  }
}
