/*
 * Represents an install result that carries no data. The single object serves as both the value
 * and its own decoder, so decoding reads nothing and returns it, and its size is just the 4-byte
 * constructor.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object StickerSetInstallResultSuccess : StickerSetInstallResult, TlMessageDecoder<StickerSetInstallResultSuccess> {
  public override val encodedSize: Int = 4

  public override val constructor: Int = 946083368

  public override fun encodeBody(stream: AbstractSerializedData): Unit {
  }

  public override fun unsafeDecodeBody(stream: AbstractSerializedData): StickerSetInstallResultSuccess =
      StickerSetInstallResultSuccess

  public override fun toString(): String = "StickerSetInstallResultSuccess"
}
