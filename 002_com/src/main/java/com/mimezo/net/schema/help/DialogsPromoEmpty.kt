/*
 * Represents the empty promo-dialogs variant as a singleton with no body. Encoding writes nothing
 * beyond the constructor, the size is just that 4-byte word, and decoding returns the same
 * instance.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlMessageEncoder
import com.mimezo.tgnet.AbstractSerializedData

object DialogsPromoEmpty : DialogsPromo, TlMessageDecoder<DialogsPromoEmpty>, TlMessageEncoder {
    override val constructor: Int
        get() = -548317740

    override val encodedSize: Int
        get() = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): DialogsPromoEmpty = DialogsPromoEmpty

    override fun toString(): String = "DialogsPromoEmpty"
}
