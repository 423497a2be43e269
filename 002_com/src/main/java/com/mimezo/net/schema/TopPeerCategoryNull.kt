/*
 * Category object with constructor 0 that cannot be serialized: encodeBody and encodedSize both
 * throw UnsupportedOperationException, and it has no decoder.
 */
package com.mimezo.net.schema

import com.mimezo.tgnet.AbstractSerializedData

public object TopPeerCategoryNull : TopPeerCategory {
  override val constructor: Int
    get() = 0

  override fun encodeBody(stream: AbstractSerializedData) {
    throw UnsupportedOperationException()
  }

  override val encodedSize: Int
    get() = throw UnsupportedOperationException()
}
