/*
 * Holds a filter id and an optional dialog filter. encodeBody writes a flags word whose bit 0 says
 * whether the filter follows, then the id, then the filter only when present, and the decoder
 * reads them back in that same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class UpdateDialogFilter(
    var id: Int,
    var filter: DialogFilter?,
) : Update {

    override fun encodeBody(stream: AbstractSerializedData) {
        val filterNullableFlag = if (filter != null) 0x00000001 else 0
        stream.writeInt32(filterNullableFlag)
        stream.writeInt32(id)
        // Nothing is written for a null filter, which is why bit 0 must be clear in that case or
        // the decoder would try to read a filter that is not there.
        filter?.encodeFull(stream)
    }

    override val constructor: Int get() = 0x26ffde7d.toInt()

    override val encodedSize: Int get() {
        var result = 0
        result += 4
        result += 4
        result += 4
        // With no filter the total is 4 + 4 + 4 = 12 bytes.
        result += filter?.encodedSize ?: 0
        return result
    }

    companion object : TlMessageDecoder<UpdateDialogFilter> {
        override val constructor: Int get() = 0x26ffde7d.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateDialogFilter {
            // The flags word is read before the id because encodeBody writes it first.
            val filterNullableFlag = stream.readInt32(true)
            return UpdateDialogFilter(
                id = stream.readInt32(true),
                filter = if (filterNullableFlag and 0x00000001 != 0) DialogFilter.unsafeDecodeFull(stream) else null
            )
        }
    }

    constructor() : this(
        id = 0,
        filter = null
    )
}
