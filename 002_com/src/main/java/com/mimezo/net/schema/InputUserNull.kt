/*
 * Both encodedSize and encodeBody throw UnsupportedOperationException, so sizing or serializing
 * this object fails before anything is written.
 */
package com.mimezo.net.schema

import com.mimezo.tgnet.AbstractSerializedData

/**
 * Placeholder user that cannot be encoded.
 */
public object InputUserNull : InputUser {
  public override val constructor: Int = 0

  public override val encodedSize: Int
    get() = throw UnsupportedOperationException()

  public override fun encodeBody(stream: AbstractSerializedData) {
    throw UnsupportedOperationException()
  }
}
