/*
 * Models a parameterless request as a singleton: it writes no body bytes, so encodedSize counts
 * only 4. Its reply is a boxed vector of SavedContact, read element by element.
 */
package com.mimezo.net.schema.contacts

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.SavedContact
import com.mimezo.net.vector.TlVector
import com.mimezo.tgnet.AbstractSerializedData

object GetSaved : TlFunctionSingleton, TlMessageDecoder<GetSaved> {
  override val encodedSize: Int = 4

  override fun encodeBody(stream: AbstractSerializedData) {}

  override fun decodeResponse(stream: AbstractSerializedData): TlVector<SavedContact> {
    // Boxed vector: constructor id, element count, then the elements
    val magic = stream.readInt32(true)
    // Any other leading id aborts with UnknownConstructor before the count is read; a count of 0
    // yields an empty vector.
    if (magic != 0x1CB5C415) {
      throw UnknownConstructor(magic.toUInt(), intArrayOf())
    }
    val count = stream.readInt32(true)
    val vector = TlVector<SavedContact>(count)
    for (i in 0 until count) {
      vector.add(SavedContact.unsafeDecodeFull(stream))
    }
    return vector
  }

  /**
   * There are no fields to read, so decoding returns the singleton itself.
   */
  override fun unsafeDecodeBody(stream: AbstractSerializedData): GetSaved = this

  override fun toString(): String = "GetSaved"

  override val constructor: Int get() = 0x82F1E39F.toInt()
}
