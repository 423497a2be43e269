/*
 * Argument-free stickerset variant kept as a single object. It writes no body, decodes by
 * returning itself, and counts only its four-byte constructor as its size.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Empty constructor
 *
 */
object InputStickerSetEmpty : InputStickerSet, TlMessageDecoder<InputStickerSetEmpty> {

  override val encodedSize: Int = 4

  override fun unsafeDecodeBody(stream: AbstractSerializedData): InputStickerSetEmpty = this

  override fun toString(): String = "InputStickerSetEmpty"

  override fun encodeBody(stream: AbstractSerializedData) {
  }

  override val constructor: Int = -4838507
}
