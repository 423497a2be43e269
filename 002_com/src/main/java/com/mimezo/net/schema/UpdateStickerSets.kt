/*
 * Models a field-less update as a singleton that is both the value and its own decoder, so
 * decoding consumes no body bytes.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object UpdateStickerSets : Update, TlMessageDecoder<UpdateStickerSets> {
  /**
   * Only the four-byte constructor id, since the body is empty.
   */
  public override val encodedSize: Int = 4

  public override val constructor: Int
    get() = 1135492588

  public override fun encodeBody(stream: AbstractSerializedData): Unit {
  }

  public override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateStickerSets {
    return UpdateStickerSets
  }

  override fun toString(): String = "UpdateStickerSets"
}
