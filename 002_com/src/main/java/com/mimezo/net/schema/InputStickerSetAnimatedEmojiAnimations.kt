/*
 * Stickerset variant with no arguments, kept as a single object. Its body is empty, decoding
 * returns the same instance, and the encoded size counts only the four-byte constructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object InputStickerSetAnimatedEmojiAnimations : InputStickerSet, TlMessageDecoder<InputStickerSetAnimatedEmojiAnimations> {
  override val encodedSize: Int = 4

  override fun unsafeDecodeBody(stream: AbstractSerializedData): InputStickerSetAnimatedEmojiAnimations = this

  override fun toString(): String = "InputStickerSetAnimatedEmojiAnimations"

  /**
   * No fields exist, so nothing follows the constructor.
   */
  override fun encodeBody(stream: AbstractSerializedData) {
  }

  override val constructor: Int = 215889721
}
