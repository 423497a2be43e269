/*
 * Represents a request that carries a vector of photo references, with an Int64 vector as the
 * reply. The vector is written as a header followed by the full encoding of each element. The
 * companion decoder checks the same header and fills the list with InputPhoto values, so encoding
 * and decoding share one layout.
 */
package com.mimezo.net.schema.photos

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputPhoto
import com.mimezo.net.vector.TlVectorOfLong
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

public data class DeletePhotos(
    public val id: ArrayList<TlMessage> = arrayListOf(),
) : TlFunctionSingleton {
  override fun encodeBody(stream: AbstractSerializedData): Unit {
    // vector header: vector constructor id and element count
    stream.writeInt32(481674261)
    stream.writeInt32(id.size)
    for (item in id) {
      item.encodeFull(stream)
    }
  }

  override val encodedSize: Int get() {
    // This adds 4 bytes for one Int32 outside the body, plus 8 for the two Int32 words of the
    // vector header. With two elements of 20 bytes each, the total is 52.
    var result = 4
    result += 8
    for (item in id) {
      result += item.encodedSize
    }
    return result
  }

  @Throws(UnknownConstructor::class, IOException::class)
  override fun decodeResponse(stream: AbstractSerializedData): TlVectorOfLong {
    val constructor = stream.readInt32(true)
    // Any other leading word means the reply is not a vector, so decoding stops and reports the
    // value found.
    if (constructor != 481674261) {
      throw UnknownConstructor(constructor.toUInt(), intArrayOf())
    }
    val size = stream.readInt32(true)
    val result = TlVectorOfLong(size)
    repeat(size) {
      result.add(stream.readInt64(true))
    }
    return result
  }

  public override val constructor: Int get() = -2016444625

  public companion object : TlMessageDecoder<DeletePhotos> {
    override val constructor: Int get() = -2016444625

    @Throws(UnknownConstructor::class, IOException::class)
    override fun unsafeDecodeBody(stream: AbstractSerializedData): DeletePhotos {
      val constructor = stream.readInt32(true)
      if (constructor != 481674261) {
        throw UnknownConstructor(constructor.toUInt(), intArrayOf(481674261))
      }
      val size = stream.readInt32(true)
      // A negative count would make repeat do nothing and quietly yield an empty list, so it is
      // rejected instead.
      if (size < 0) {
        throw IOException("Invalid vector size: $size")
      }
      val id = ArrayList<TlMessage>()
      repeat(size) {
        id.add(InputPhoto.unsafeDecodeFull(stream))
      }

      return DeletePhotos(id = id)
    }
  }
}
