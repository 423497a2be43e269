/*
 * Placeholder InputMedia with constructor 0 that cannot be serialized: both encoding and size
 * throw UnsupportedOperationException.
 */
package com.mimezo.net.schema

import com.mimezo.tgnet.AbstractSerializedData

public object InputMediaNull : InputMedia {
  public override val constructor: Int
    get() = 0

  public override fun encodeBody(stream: AbstractSerializedData) {
    throw UnsupportedOperationException()
  }

  public override val encodedSize: Int
    get() = throw UnsupportedOperationException()
}
