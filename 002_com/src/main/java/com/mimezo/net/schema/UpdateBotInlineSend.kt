/*
 * Carries an inline result a user picked, encoded with a flags word whose bits say which optional
 * fields follow. encodeBody derives the bits from nullity. unsafeDecodeBody reads the fields back
 * in the same fixed order and skips any field whose bit is clear.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * An inline result chosen by a user; geo under bit 0, msgId under bit 1.
 */
data class UpdateBotInlineSend(
    val userId: Long,
    val query: String,
    val geo: GeoPoint?,
    val id: String,
    val msgId: InputBotInlineMessageID?,
) : Update {
    override val constructor: Int get() = Companion.constructor

    /**
     * Constructor, flags and userId take 4, 4 and 8 bytes; an absent geo or msgId adds nothing.
     */
    override val encodedSize: Int
        get() = 4 +
            4 +
            8 +
            Tl.bytesEncodedSize(query) +
            (geo?.let { it.encodedSize } ?: 0) +
            Tl.bytesEncodedSize(id) +
            (msgId?.let { it.encodedSize } ?: 0)

    override fun encodeBody(stream: AbstractSerializedData) {
        // Bits come from nullity: geo set with msgId null gives flags 1, and both set gives 3.
        stream.writeInt32((if (geo != null) 1 else 0) or
            (if (msgId != null) 2 else 0))
        stream.writeInt64(userId)
        stream.writeString(query)
        geo?.let { it.encodeFull(stream) }
        stream.writeString(id)
        msgId?.let { it.encodeFull(stream) }
    }

    companion object : TlMessageDecoder<UpdateBotInlineSend> {
        override val constructor: Int = 317794823

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateBotInlineSend {
            val flags = stream.readInt32(true)
            val userId = stream.readInt64(true)
            val query = stream.readString(true)
            // geo sits between query and id on the wire, so it must be read exactly here or every
            // later field shifts.
            val geo = if ((flags and 1) != 0) GeoPoint.unsafeDecodeFull(stream) else null
            val id = stream.readString(true)
            val msgId = if ((flags and 2) != 0) InputBotInlineMessageID.unsafeDecodeFull(stream) else null
            return UpdateBotInlineSend(userId, query, geo, id, msgId)
        }
    }
}
