/*
 * Models a parameterless request as a singleton: encodeBody writes nothing and encodedSize is 4.
 * The reply is decoded as a boxed vector of ContactStatus.
 */
package com.mimezo.net.schema.contacts

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.ContactStatus
import com.mimezo.net.vector.TlVector
import com.mimezo.tgnet.AbstractSerializedData

object GetStatuses : TlFunctionSingleton, TlMessageDecoder<GetStatuses> {
  override val encodedSize: Int = 4

  override fun encodeBody(stream: AbstractSerializedData) {}

  override fun decodeResponse(stream: AbstractSerializedData): TlVector<ContactStatus> {
    // Boxed vector: constructor id, element count, then the elements
    val magic = stream.readInt32(true)
    // A mismatched leading id throws UnknownConstructor, carrying the id as unsigned with an empty
    // int array.
    if (magic != 0x1CB5C415) {
      throw UnknownConstructor(magic.toUInt(), intArrayOf())
    }
    val count = stream.readInt32(true)
    val vector = TlVector<ContactStatus>(count)
    for (i in 0 until count) {
      vector.add(ContactStatus.Companion.unsafeDecodeFull(stream))
    }
    return vector
  }

  /**
   * Every decode yields this same object, so equality is identity.
   */
  override fun unsafeDecodeBody(stream: AbstractSerializedData): GetStatuses = this

  override fun toString(): String = "GetStatuses"

  override val constructor: Int get() = 0xC4A353EE.toInt()
}
