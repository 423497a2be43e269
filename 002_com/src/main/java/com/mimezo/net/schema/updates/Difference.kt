/*
 * Decodes any Difference from a constructor id the caller has already read. It hands the stream to
 * the body decoder of whichever of the four variants that id names.
 */
package com.mimezo.net.schema.updates

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface Difference : TlType, TlMessage {
  public companion object : TlDecoder<Difference> {
    public override fun unsafeDecodeFull(constructor: UInt,
        stream: AbstractSerializedData): Difference {
      return when (constructor.toInt()) {
            -1965358985 -> DifferenceItem.unsafeDecodeBody(stream)
            -974636620 -> DifferenceSlice.unsafeDecodeBody(stream)
            1567990072 -> DifferenceEmpty.unsafeDecodeBody(stream)
            1258196845 -> DifferenceTooLong.unsafeDecodeBody(stream)
        else -> {
          // Any other id throws UnknownConstructor with an empty expected-id array.
          throw UnknownConstructor(constructor, intArrayOf())
        }
      }
    }
  }
}
