/*
 * Holds an inline message ID as a dcId plus two Int64s and serializes it with no variable-length
 * parts, so its size is fixed. encodeBody and the companion's unsafeDecodeBody walk the fields in
 * the same order (dcId, id, accessHash), and any reordering must be made in both.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class InputBotInlineMessageIDItem(
    var dcId: Int,
    var id: Long,
    var accessHash: Long
) : InputBotInlineMessageID {
    override val constructor get() = 0x890c3d89.toInt()
    /**
     * The 4-byte constructor plus the body (an Int32 dcId and two Int64s): 4 + 4+8+8 = 24 bytes.
     */
    override val encodedSize get() = 4 + 4 + 8 + 8
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(dcId)
        stream.writeInt64(id)
        stream.writeInt64(accessHash)
    }


    companion object : TlMessageDecoder<InputBotInlineMessageIDItem> {
        override val constructor get() = 0x890c3d89.toInt()
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputBotInlineMessageIDItem {
            val dcId = stream.readInt32(true)
            val id = stream.readInt64(true)
            val accessHash = stream.readInt64(true)

            return InputBotInlineMessageIDItem(dcId, id, accessHash)
        }
    }
}
