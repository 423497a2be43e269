/*
 * Decodes the two forms of the Contacts type from a serialized stream. The companion switches on
 * the constructor value and hands the rest of the stream to the body decoder of ContactsItem or
 * ContactsNotModified, both of which implement this sealed interface.
 */
package com.mimezo.net.schema.contacts

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface Contacts : TlType, TlMessage {
  companion object : TlDecoder<Contacts> {
    override fun unsafeDecodeFull(data: AbstractSerializedData): Contacts =
        super.unsafeDecodeFull(data) as Contacts

    override fun decodeFull(
      constructor: UInt,
      stream: AbstractSerializedData,
      exactMatch: Boolean,
    ): Contacts = super
        .decodeFull(constructor, stream, exactMatch) as Contacts

    /**
     * Any other constructor value throws UnknownConstructor, and no body bytes are read.
     */
    override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): Contacts =
        when (constructor.toInt()) {
          -353862078 -> ContactsItem.unsafeDecodeBody(stream)
          -1219778094 -> ContactsNotModified.unsafeDecodeBody(stream)
          else -> throw UnknownConstructor(constructor, intArrayOf())
        }
  }
}
