/*
 * Stickerset variant with no arguments, kept as a single object. It writes no body and decodes by
 * returning itself, and its encoded size is just the four-byte constructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Animated emoji stickerset
 *
 */
object InputStickerSetAnimatedEmoji : InputStickerSet, TlMessageDecoder<InputStickerSetAnimatedEmoji> {

  override val encodedSize: Int = 4

  override fun unsafeDecodeBody(stream: AbstractSerializedData): InputStickerSetAnimatedEmoji = this

  override fun toString(): String = "InputStickerSetAnimatedEmoji"

  /**
   * Left empty because the variant has no fields, which matches the encodedSize of 4.
   */
  override fun encodeBody(stream: AbstractSerializedData) {
  }

  override val constructor: Int = 42402760
}
