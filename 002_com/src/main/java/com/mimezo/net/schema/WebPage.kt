/*
 * Decodes any web page value from a constructor id and a stream positioned at the body, by sending
 * each known id to the matching variant's body decoder. An id outside the six cases throws
 * UnknownConstructor with an empty list of expected ids.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.fallback.WebPageItemL139
import com.mimezo.net.schema.fallback.WebPageNotModifiedL139
import com.mimezo.tgnet.AbstractSerializedData

interface WebPage : TlType, TlMessage {
  companion object : TlDecoder<WebPage> {
    override fun unsafeDecodeFull(constructorId: UInt,
        stream: AbstractSerializedData): WebPage {
      // Ids are compared as signed Int, so ids at or above 2^31 appear as negative literals. Two
      // ids go to classes from the fallback package.
      return when (constructorId.toInt()) {
        -350980120 -> WebPageEmpty.unsafeDecodeBody(stream)
        -981018084 -> WebPagePending.unsafeDecodeBody(stream)
        -392411726 -> WebPageItemL139.unsafeDecodeBody(stream)
        419329742 -> WebPageItem.unsafeDecodeBody(stream)
        -2054908813 -> WebPageNotModified.unsafeDecodeBody(stream)
        1930545681 -> WebPageNotModifiedL139.unsafeDecodeBody(stream)
        else -> throw UnknownConstructor(constructorId.toUInt(), intArrayOf())
      }
    }
  }
}
