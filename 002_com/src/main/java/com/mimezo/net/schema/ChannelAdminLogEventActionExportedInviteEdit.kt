/*
 * Models an edited invite-link log entry that carries the old and new invites. The instance
 * encodes them and the companion decodes them, and both use the same constructor value.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class ChannelAdminLogEventActionExportedInviteEdit(
    var prevInvite: ExportedChatInvite,
    var newInvite: ExportedChatInvite,
) : ChannelAdminLogEventAction {
    override val constructor: Int = 0xe90ebb59.toInt()

    override val encodedSize: Int
        get() = 4 + prevInvite.encodedSize + newInvite.encodedSize

    override fun encodeBody(stream: AbstractSerializedData) {
        prevInvite.encodeFull(stream)
        newInvite.encodeFull(stream)
    }

    companion object : TlMessageDecoder<ChannelAdminLogEventActionExportedInviteEdit> {
        override val constructor: Int = 0xe90ebb59.toInt()

        /**
         * Kotlin evaluates arguments left to right, so the previous invite is read first, matching
         * the write order in encodeBody.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelAdminLogEventActionExportedInviteEdit = 
            ChannelAdminLogEventActionExportedInviteEdit(
                ExportedChatInvite.unsafeDecodeFull(stream),
                ExportedChatInvite.unsafeDecodeFull(stream),
            )
    }
}
