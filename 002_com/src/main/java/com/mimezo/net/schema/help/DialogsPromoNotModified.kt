/*
 * Represents the field-less DialogsPromo case, which serializes to only its 4-byte constructor id.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object DialogsPromoNotModified : DialogsPromo, TlMessageDecoder<DialogsPromoNotModified>
{
    override val constructor : Int get() = 919750240
    override val encodedSize : Int = 4

    override fun encodeBody(stream: AbstractSerializedData)
    {
    }

    /**
     * Nothing follows the constructor on the wire, so decoding reads no bytes and returns the
     * shared singleton.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData) : DialogsPromoNotModified = DialogsPromoNotModified

    override fun toString() : String = "DialogsPromoNotModified"
}
