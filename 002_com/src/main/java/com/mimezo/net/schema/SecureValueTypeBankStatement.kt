/*
 * Bank-statement kind of secure value; it carries no data beyond its constructor number.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Bank statement
 */
object SecureValueTypeBankStatement : SecureValueType, TlMessageDecoder<SecureValueTypeBankStatement> {
    override val constructor: Int get() = -1995211763
    /**
     * Nothing is read, and this single instance is returned.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): SecureValueTypeBankStatement = this
    override fun encodeBody(stream: AbstractSerializedData) {}
    /**
     * Four bytes for the constructor, as encodeBody writes nothing.
     */
    override val encodedSize: Int get() = 4

    override fun toString(): String = "SecureValueTypeBankStatement"
}
