package com.mimezo.net.schema.contacts

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Top peers without a body; the top peers have not changed.
 */
public object TopPeersNotModified : TopPeers, TlMessageDecoder<TopPeersNotModified> {
  /**
   * There are no fields, so nothing follows the constructor id.
   */
  override fun encodeBody(stream: AbstractSerializedData) {
  }

  override val constructor: Int
    get() = -567906571

  override val encodedSize: Int
    get() {
      // only the constructor id
      var size = 4
      return size
    }

  override fun toString(): String = "TopPeersNotModified"

  /**
   * Reads nothing and always returns the single shared instance.
   */
  public override fun unsafeDecodeBody(stream: AbstractSerializedData): TopPeersNotModified {
    return TopPeersNotModified
  }
}
