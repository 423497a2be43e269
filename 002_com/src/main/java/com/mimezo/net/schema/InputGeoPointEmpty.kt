/*
 * Represents the empty geo point as one shared object whose wire form is only its constructor id.
 * Encoding writes no body, and decoding reads nothing and returns the same instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object InputGeoPointEmpty : InputGeoPoint, TlMessageDecoder<InputGeoPointEmpty> {
  public const val CONSTRUCTOR: Int = -0x1b3edc2a

  public const val SIZE_CONSTANT: Int = 4 // CONSTRUCTOR.SIZE_BYTES

  override val constructor: Int
    get() = CONSTRUCTOR

  override val encodedSize: Int
    get() = SIZE_CONSTANT

  /**
   * Consumes no bytes, so the stream stays right after the constructor id.
   */
  override fun unsafeDecodeBody(stream: AbstractSerializedData): InputGeoPointEmpty =
      InputGeoPointEmpty

  override fun encodeBody(stream: AbstractSerializedData): Unit {
    // Nothing to do.
  }

  override fun toString(): String =  "InputGeoPointEmpty"
}
