/*
 * Models the header of a forwarded message and converts it to and from a flags word followed by
 * the optional fields that are present. encodedSize, encodeBody and unsafeDecodeBody walk the
 * fields in the same stream order, which differs from bit order. fromName (bit 5) comes before the
 * always-present date, and psaType (bit 6) comes last. The imported flag takes no bytes of its
 * own.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

/**
 * The header of a forwarded message: fromId bit 0, channelPost bit 2, postAuthor bit 3, savedFromPeer and savedFromMsgId bit 4, fromName bit 5, psaType bit 6, imported bit 7.
 */
data class MessageFwdHeader(
    val imported: Boolean,
    val fromId: Peer?,
    val fromName: String?,
    val date: Int,
    val channelPost: Int?,
    val postAuthor: String?,
    val savedFromPeer: Peer?,
    val savedFromMsgId: Int?,
    val psaType: String?,
) : TlType {
    override val constructor: Int get() = Companion.constructor

    /**
     * Counts the constructor id, the flags word and the date, plus each field whose flag
     * encodeBody would set. For example, with only fromName set the size is 4 + 4 +
     * bytesEncodedSize(fromName) + 4.
     */
    override val encodedSize: Int
        get() = 4 +
            4 +
            (fromId?.let { it.encodedSize } ?: 0) +
            (fromName?.let { Tl.bytesEncodedSize(it) } ?: 0) +
            4 +
            (channelPost?.let { 4 } ?: 0) +
            (postAuthor?.let { Tl.bytesEncodedSize(it) } ?: 0) +
            (if (savedFromPeer != null && savedFromMsgId != null) savedFromPeer!!.encodedSize else 0) +
            (if (savedFromPeer != null && savedFromMsgId != null) 4 else 0) +
            (psaType?.let { Tl.bytesEncodedSize(it) } ?: 0)

    override fun encodeBody(stream: AbstractSerializedData) {
        // Each non-null field sets its bit. savedFromPeer and savedFromMsgId share bit 16, so if
        // only one of them is non-null, neither the bit nor either value is written. Example:
        // imported with fromName gives 128 or 32 = 160.
        stream.writeInt32((if (imported) 128 else 0) or
            (if (fromId != null) 1 else 0) or
            (if (fromName != null) 32 else 0) or
            (if (channelPost != null) 4 else 0) or
            (if (postAuthor != null) 8 else 0) or
            (if (savedFromPeer != null && savedFromMsgId != null) 16 else 0) or
            (if (psaType != null) 64 else 0))
        fromId?.let { it.encodeFull(stream) }
        fromName?.let { stream.writeString(it) }
        stream.writeInt32(date)
        channelPost?.let { stream.writeInt32(it) }
        postAuthor?.let { stream.writeString(it) }
        if (savedFromPeer != null && savedFromMsgId != null) savedFromPeer!!.encodeFull(stream)
        if (savedFromPeer != null && savedFromMsgId != null) stream.writeInt32(savedFromMsgId!!)
        psaType?.let { stream.writeString(it) }
    }

    companion object : TlMessageDecoder<MessageFwdHeader> {
        override val constructor: Int = 1601666510

        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageFwdHeader {
            // The flags word comes first and decides which of the following reads happen. The
            // reads must keep encodeBody's order, or every later field is read from the wrong
            // bytes.
            val flags = stream.readInt32(true)
            val fromId = if ((flags and 1) != 0) Peer.unsafeDecodeFull(stream) else null
            val fromName = if ((flags and 32) != 0) stream.readString(true) else null
            val date = stream.readInt32(true)
            val channelPost = if ((flags and 4) != 0) stream.readInt32(true) else null
            val postAuthor = if ((flags and 8) != 0) stream.readString(true) else null
            val savedFromPeer = if ((flags and 16) != 0) Peer.unsafeDecodeFull(stream) else null
            val savedFromMsgId = if ((flags and 16) != 0) stream.readInt32(true) else null
            val psaType = if ((flags and 64) != 0) stream.readString(true) else null
            return MessageFwdHeader(imported = (flags and 128) != 0, fromId = fromId, fromName = fromName, date = date, channelPost = channelPost, postAuthor = postAuthor, savedFromPeer = savedFromPeer, savedFromMsgId = savedFromMsgId, psaType = psaType)
        }
    }
}
