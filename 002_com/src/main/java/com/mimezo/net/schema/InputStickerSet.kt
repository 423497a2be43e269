/*
 * Picks the stickerset variant that matches a constructor id. Variants with fields, and the empty
 * one, are handed to their body decoders. The two animated emoji singletons are returned without
 * touching the stream. Any other id throws UnknownConstructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

interface InputStickerSet : TlType, TlMessage {
  companion object :
      TlDecoder<InputStickerSet> {
    override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): InputStickerSet =
        when (constructor.toInt()) {
      -4838507 -> InputStickerSetEmpty.unsafeDecodeBody(stream)
      -2044933984 -> InputStickerSetShortName.unsafeDecodeBody(stream)
      -1645763991 -> InputStickerSetID.unsafeDecodeBody(stream)
      -427863538 -> InputStickerSetDice.unsafeDecodeBody(stream)
      // These objects are returned directly, because their body decoder would read nothing and
      // return the same instance anyway.
      42402760 -> InputStickerSetAnimatedEmoji
      215889721 -> InputStickerSetAnimatedEmojiAnimations
      else -> throw UnknownConstructor(constructor = constructor)
    }
  }
}
