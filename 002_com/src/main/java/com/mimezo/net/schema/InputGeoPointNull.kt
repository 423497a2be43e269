/*
 * Stands for a geo point with constructor id zero that cannot be serialized, because both its size
 * and its encoding throw UnsupportedOperationException.
 */
package com.mimezo.net.schema

import com.mimezo.tgnet.AbstractSerializedData

public object InputGeoPointNull : InputGeoPoint {
  public const val CONSTRUCTOR: Int = 0x0

  override val constructor: Int
    get() = CONSTRUCTOR

  override val encodedSize: Int
    get() = throw UnsupportedOperationException()

  override fun encodeBody(stream: AbstractSerializedData): Unit {
    throw UnsupportedOperationException()
  }
}
