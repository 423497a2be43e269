/*
 * Stands for the inactive authorization outcome; as an object with no fields it writes and reads
 * an empty body, and decoding yields the same single instance every time.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object AuthorizationResultInactive : com.mimezo.net.schema.wallet.AuthorizationResult,
    TlMessageDecoder<com.mimezo.net.schema.wallet.AuthorizationResultInactive> {
  public override fun toString(): String = "AuthorizationResultInactive"

  public override val constructor: Int = -333512036

  public override val encodedSize: Int
    get() {
      // Fixed size: four bytes, none of them contributed by the empty body.
      var size = 4
      return size
    }

  public override fun encodeBody(stream: AbstractSerializedData): Unit {
  }

  public override fun unsafeDecodeBody(stream: AbstractSerializedData):
      com.mimezo.net.schema.wallet.AuthorizationResultInactive = this
}
