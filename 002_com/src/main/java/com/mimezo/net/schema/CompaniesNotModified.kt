/*
 * A singleton marker message with no body: decoding reads nothing and returns the same instance,
 * so identity equality is enough.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

@Suppress("MemberVisibilityCanBePrivate")
object CompaniesNotModified : TlType, TlMessage, TlMessageDecoder<CompaniesNotModified> {
  override val constructor: Int get() = 1486152132

  override fun unsafeDecodeBody(stream: AbstractSerializedData) = this

  override fun encodeBody(stream: AbstractSerializedData) {}

  override fun toString(): String = "CompaniesNotModified"

  /**
   * Only the 4-byte constructor ID is counted, since encodeBody writes nothing.
   */
  override val encodedSize: Int = 4
}
