/*
 * A field-free update kept as a single object: its body is empty, its size is just the 4-byte
 * constructor, and decoding reads nothing and returns the same instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

@ExperimentalUnsignedTypes
object UpdateContactsReset : Update, TlMessageDecoder<UpdateContactsReset> {
    override fun encodeBody(stream: AbstractSerializedData) {}

    override val encodedSize: Int get() = 4

    override val constructor: Int get() = UpdateContactsReset

    override fun toString(): String {
        return "UpdateContactsReset"
    }

    const val UpdateContactsReset: Int = 0x7084a7be
    /**
     * Each decode returns this one object, so no bytes are consumed beyond the constructor.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateContactsReset {
        return this
    }
}
