/*
 * Sealed wallpaper reference type whose companion picks a subtype's body decoder from a
 * constructor value and throws UnknownConstructor for any value it does not list.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface InputWallPaper : TlType, TlMessage {

  public companion object : TlDecoder<InputWallPaper> {
    public override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): InputWallPaper =
        when (constructor.toInt())  {
      -1770371538 -> InputWallPaperNoFile.unsafeDecodeBody(stream)
      -433014407 -> InputWallPaperItem.unsafeDecodeBody(stream)
      // Cases compare signed Ints, so 0xE630B979 appears as -433014407.
      1913199744 -> InputWallPaperSlug.unsafeDecodeBody(stream)
      else -> throw UnknownConstructor(constructor, intArrayOf(), null)
    }
  }
}
