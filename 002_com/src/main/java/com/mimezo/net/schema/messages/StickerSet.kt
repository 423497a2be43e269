/*
 * Dispatches decoding of a sticker-set result to one of two concrete types by constructor number,
 * and throws UnknownConstructor for any other number.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface StickerSet : TlType, TlMessage {
  public companion object : TlDecoder<StickerSet> {
    /**
     * The unsigned value is converted to Int so that the negative literals match; for example,
     * 3556320491u becomes -738646805.
     */
    public override fun unsafeDecodeFull(
      constructor: UInt,
      stream: AbstractSerializedData,
    ): StickerSet = when (constructor.toInt()) {
      -1240849242 -> StickerSetItem.unsafeDecodeBody(stream)
      -738646805 -> StickerSetNotModified.unsafeDecodeBody(stream)
      else -> throw UnknownConstructor(constructor, intArrayOf())
    }
  }
}
