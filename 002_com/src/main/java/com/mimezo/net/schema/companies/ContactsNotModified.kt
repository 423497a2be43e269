/*
 * The contacts result that has no body: decoding returns the single shared instance and encoding
 * writes nothing. Its encodedSize of 4 therefore covers only the constructor id.
 */
package com.mimezo.net.schema.companies

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object ContactsNotModified : Contacts, TlMessageDecoder<ContactsNotModified> {
    override val encodedSize = 4

    override val constructor: Int = 1636266994

    override fun unsafeDecodeBody(stream: AbstractSerializedData): ContactsNotModified = ContactsNotModified

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun toString(): String = "ContactsNotModified"
}
