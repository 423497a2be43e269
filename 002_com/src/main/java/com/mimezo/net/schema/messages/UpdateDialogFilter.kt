/*
 * Serializes and parses a call carrying an integer id and an optional DialogFilter; bit 0 of a
 * leading flags word marks the filter as present, both directions use the order flags, id, filter,
 * and the reply parses as Bool.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.DialogFilter
import com.mimezo.tgnet.AbstractSerializedData

data class UpdateDialogFilter(var id: Int = 0, var filter: DialogFilter? = null) : TlFunctionSingleton {

    override fun encodeBody(stream: AbstractSerializedData) {
        // flags bit 0: filter is present
        var flags = 0.toInt()
        if (filter != null) flags = flags or 1
        stream.writeInt32(flags)

        stream.writeInt32(id)
        // The filter is written only when bit 0 is set, so a null filter leaves just flags and id.
        if ((flags and 1) != 0) filter!!.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.unsafeDecodeFull(stream)

    /**
     * A null filter gives 12 bytes: flags and id plus one more 32-bit word.
     */
    override val encodedSize: Int get() =
        (filter?.encodedSize ?: 0) + 12

    override val constructor: Int get() = Companion.constructor

    companion object : TlMessageDecoder<UpdateDialogFilter> {

        override val constructor: Int get() {
            return 450142282
        }

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateDialogFilter {
            val flags = stream.readInt32(true)
            return UpdateDialogFilter(
                id = stream.readInt32(true),
                filter = if ((flags and 1) != 0) DialogFilter.unsafeDecodeFull(stream) else null,
            )
        }
    }
}
