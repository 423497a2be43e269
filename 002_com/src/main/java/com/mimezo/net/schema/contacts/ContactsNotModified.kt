/*
 * Represents the Contacts result that carries no data. As a single object it is both the value and
 * its own decoder, so decoding its body reads nothing and returns the same instance, and encoding
 * writes no body bytes.
 */
package com.mimezo.net.schema.contacts

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object ContactsNotModified : TlMessageDecoder<ContactsNotModified>, Contacts {
    override fun unsafeDecodeFull(stream: AbstractSerializedData): ContactsNotModified = super.unsafeDecodeFull(stream) as ContactsNotModified

    override fun decodeFull(
        constructor: UInt,
        data: AbstractSerializedData,
        skipConstructor: Boolean
    ): ContactsNotModified = super.decodeFull(constructor, data, skipConstructor) as ContactsNotModified

    override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): ContactsNotModified =
        super.unsafeDecodeFull(constructor, stream) as ContactsNotModified

    override fun unsafeDecodeBody(stream: AbstractSerializedData): ContactsNotModified = ContactsNotModified

    override fun toString(): String = "ContactsNotModified"

    override fun encodeBody(stream: AbstractSerializedData) {}

    override val constructor: Int
        get() = -1219778094

    /**
     * Counts four bytes although encodeBody writes none, the same extra four bytes the other
     * encodedSize getters in this package add.
     */
    override val encodedSize: Int = 4
}
