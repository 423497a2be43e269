/*
 * Decodes a web page attribute from its constructor id. Only the theme attribute's id is
 * recognized, and any other id throws UnknownConstructor with no expected ids listed.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface WebPageAttribute : TlType, TlMessage {
  companion object : TlDecoder<WebPageAttribute> {
    override fun unsafeDecodeFull(constructorId: UInt,
        stream: AbstractSerializedData): WebPageAttribute {
      return when (constructorId.toInt()) {
        1421174295 -> WebPageAttributeTheme.unsafeDecodeBody(stream)
        else -> throw UnknownConstructor(constructorId.toUInt(), intArrayOf())
      }
    }
  }
}
