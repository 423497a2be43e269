/*
 * Describes a request for a slice of a web file. It writes the location, then offset and limit,
 * and decodes the reply as a WebFile. The companion reads the same three fields back, so encoding
 * and decoding share one field order.
 */
package com.mimezo.net.schema.upload

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputWebFileLocation
import com.mimezo.tgnet.AbstractSerializedData

data class GetWebFile(
    var location: InputWebFileLocation,
    var offset: Int,
    var limit: Int
) : TlFunctionSingleton {

  override val constructor = 619086221

  // constructor id, offset and limit take 4 bytes each
  override val encodedSize: Int get() = location.encodedSize + 12

  override fun encodeBody(stream: AbstractSerializedData) {
    location.encodeFull(stream)
    stream.writeInt32(offset)
    stream.writeInt32(limit)
  }

  override fun decodeResponse(stream: AbstractSerializedData) = WebFile.unsafeDecodeFull(stream)

  companion object : TlMessageDecoder<GetWebFile> {
    override val constructor = 619086221

    // Fields are read in the order encodeBody writes them, so the two methods must change
    // together.
    override fun unsafeDecodeBody(stream: AbstractSerializedData) = GetWebFile(
        InputWebFileLocation.unsafeDecodeFull(stream),
        stream.readInt32(true),
        stream.readInt32(true),
    )
  }
}
