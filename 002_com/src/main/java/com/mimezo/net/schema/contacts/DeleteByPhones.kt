/*
 * Builds a request carrying a list of phone strings and reads its reply as Bool. The body is one
 * TL vector of strings, and encodeBody, encodedSize and the companion's unsafeDecodeBody must
 * agree on that layout. encodedSize works out each string's length prefix and padding itself
 * rather than asking the stream.
 */
package com.mimezo.net.schema.contacts

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

class DeleteByPhones : TlFunctionSingleton {
  val phones: ArrayList<String>
  constructor(phones: ArrayList<String>) {
    this.phones = phones
  }

  /**
   * The reply is decoded with Bool's decoder and cast to Bool, so any other result type fails with
   * ClassCastException.
   */
  override fun decodeResponse(stream: AbstractSerializedData): Bool =
      Bool.unsafeDecodeFull(stream) as Bool

  override fun encodeBody(stream: AbstractSerializedData) {
    // 481674261 is the TL vector constructor
    stream.writeInt32(481674261)
    stream.writeInt32(phones.size)
    for (phone in phones) {
      stream.writeString(phone)
    }
  }

  override val encodedSize: Int
    get() {
      var result = 4
      // vector constructor and element count
      result += 8
      for (phone in phones) {
        // length prefix is one byte for short strings, four bytes otherwise
        var size = TlString.encodedSize(phone)
        // Example: a string whose TlString.encodedSize is 5 becomes 6 with its prefix, has padding
        // 2, and adds 8 bytes. One such phone gives a total of 4 + 8 + 8 = 20.
        size += if (size < 254) 1 else 4
        // strings are padded to a multiple of four bytes
        val padding = size and 3
        result += size + if (padding == 0) 0 else 4 - padding
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeleteByPhones) return false
    if (phones != other.phones) return false
    return true
  }

  override val constructor: Int
    get() = 269745566

  override fun hashCode(): Int {
    var result = phones.hashCode()
    return result
  }

  override fun toString(): String = "DeleteByPhones(phones=$phones)"

  companion object : TlMessageDecoder<DeleteByPhones> {
    override fun unsafeDecodeFull(stream: AbstractSerializedData): DeleteByPhones =
        super.unsafeDecodeFull(stream) as DeleteByPhones

    override fun decodeFull(
      constructor: UInt,
      data: AbstractSerializedData,
      skipConstructor: Boolean,
    ): DeleteByPhones = super.decodeFull(constructor, data, skipConstructor) as DeleteByPhones

    override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData):
        DeleteByPhones = super.unsafeDecodeFull(constructor, stream) as DeleteByPhones

    /**
     * A marker other than the vector constructor throws UnknownConstructor. A negative count fails
     * require with IllegalArgumentException before any string is read.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): DeleteByPhones {
      val vector = stream.readInt32(true)
      if (vector != 481674261) {
        throw UnknownConstructor(vector.toUInt(), intArrayOf())
      }
      val count = stream.readInt32(true)
      require(count >= 0) { "Negative vector size: $count" }
      val phones = ArrayList<String>()
      repeat(count) {
        phones.add(stream.readString(true))
      }
      return DeleteByPhones(
          phones = phones
      )
    }

    override val constructor: Int
      get() = 269745566
  }
}
