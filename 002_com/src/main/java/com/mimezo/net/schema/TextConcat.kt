/*
 * Represents a sequence of RichText nodes for the TL wire format. The list is written as a TL
 * vector and read back by TlVector.decode, which uses the RichText companion to decode each
 * element. Equality and hash follow the list contents.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlVector
import com.mimezo.net.custom.RichTextCustom
import com.mimezo.tgnet.AbstractSerializedData

class TextConcat constructor(
    val texts: ArrayList<RichText>,
) : RichText {
    override val custom: RichTextCustom = RichTextCustom.create(this)
    override val constructor: Int get() = 2120376535
    /**
     * Starts with an empty list, which callers can fill because texts is a mutable ArrayList.
     */
    constructor() : this(ArrayList())

    override fun encodeBody(stream: AbstractSerializedData) {
        TlVector.encode(stream, texts)
    }

    override val encodedSize: Int
        get() = TlVector.encodedSize(texts)
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextConcat) return false
        if (texts != other.texts) return false
        return true
    }

    /**
     * The hash follows the list contents, so adding to texts after the node is used as a map key
     * or set member changes its hash.
     */
    override fun hashCode(): Int =
        texts.hashCode()

    override fun toString(): String =
        "TextConcat(texts=$texts)"

    companion object : TlMessageDecoder<TextConcat> {
        override val constructor: Int get() = 2120376535
        override fun unsafeDecodeBody(stream: AbstractSerializedData): TextConcat =
            TextConcat(
                texts = TlVector.decode<RichText>(RichText, stream),
            )
    }
}
