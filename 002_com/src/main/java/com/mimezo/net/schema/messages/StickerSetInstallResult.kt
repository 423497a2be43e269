/*
 * Dispatches decoding of a sticker-set install result by constructor number to the archive or
 * success variant, and throws UnknownConstructor with no expected values for anything else.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface StickerSetInstallResult : TlType, TlMessage {
  public companion object : TlDecoder<StickerSetInstallResult> {
    public override fun unsafeDecodeFull(
      constructor: UInt,
      stream: AbstractSerializedData,
    ): StickerSetInstallResult = when (constructor.toInt()) {
      // These keys are the same numbers each variant reports as its own constructor, which keeps
      // encoding and this dispatch in agreement.
      904138920 -> StickerSetInstallResultArchive.unsafeDecodeBody(stream)
      946083368 -> StickerSetInstallResultSuccess.unsafeDecodeBody(stream)
      else -> throw UnknownConstructor(constructor, intArrayOf())
    }
  }
}
