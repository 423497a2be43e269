/*
 * Identity-card kind of secure value; it has no fields, so its body is empty.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Identity card.
 */
object SecureValueTypeIdentityCard : SecureValueType, TlMessageDecoder<SecureValueTypeIdentityCard> {
    override val constructor: Int get() = -1596951477
    /**
     * Reads no body bytes and hands back this shared instance.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): SecureValueTypeIdentityCard = this
    override fun encodeBody(stream: AbstractSerializedData) {}
    /**
     * Four bytes, for the constructor, because encodeBody writes nothing.
     */
    override val encodedSize: Int get() = 4

    override fun toString(): String = "SecureValueTypeIdentityCard"
}
