/*
 * Models a request that hides one dialogs promo by its 64-bit id and expects a DialogsPromo in
 * reply. The instance writes the id after its constructor, the companion reads it back, and
 * equality compares only the id.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Hides the dialogs promo with the given [id].
 * 
 * @see DialogsPromo
 */
class HideDialogsPromo(
    public var id: Long,
) : TlFunctionSingleton {

    /**
     * The size is 4 bytes of constructor id plus 8 bytes for the 64-bit id.
     */
    override val encodedSize: Int = 12
    override fun encodeBody(stream: AbstractSerializedData): Unit {
        stream.writeInt64(id)
    }

    override fun decodeResponse(stream: AbstractSerializedData): DialogsPromo = DialogsPromo.unsafeDecodeFull(stream)

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HideDialogsPromo) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "HideDialogsPromo(id=$id)"

    public companion object : TlMessageDecoder<HideDialogsPromo> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): HideDialogsPromo {
            val id = stream.readInt64(true)
            return HideDialogsPromo(id)
        }

        /**
         * Kept equal to the instance's value so that encoding and decoding agree on which type
         * this is.
         */
        override val constructor: Int = 718430688
    }

    override val constructor: Int = 718430688
}
