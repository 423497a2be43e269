/*
 * Defines the common type for language-pack string entries, each of which exposes a key, along
 * with a decoder that picks the concrete variant from a constructor id. The UInt id is compared as
 * a signed Int against the three variants' ids, and the matching variant's body decoder reads the
 * rest. Any other id throws UnknownConstructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface LangPackString : TlType, TlMessage {
  public val key: String

  public companion object : TlDecoder<LangPackString> {

    public override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): LangPackString =
        when (constructor.toInt()) {
      -892239370 -> LangPackStringItem.unsafeDecodeBody(stream)
      695856818 -> LangPackStringDeleted.unsafeDecodeBody(stream)
      1816636575 -> LangPackStringPluralized.unsafeDecodeBody(stream)
      else -> throw UnknownConstructor(constructor, intArrayOf())
    }

    public override fun unsafeDecodeFull(data: AbstractSerializedData):
        LangPackString = super.unsafeDecodeFull(data) as LangPackString

    public override fun decodeFull(constructor: UInt, data: AbstractSerializedData, exactly: Boolean):
        LangPackString? = super.decodeFull(constructor, data, exactly) as LangPackString?
  }
}
