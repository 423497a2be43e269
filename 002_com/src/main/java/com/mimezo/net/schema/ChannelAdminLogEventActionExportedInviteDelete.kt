/*
 * Holds one ExportedChatInvite as an admin-log action, writing only that invite as its body and
 * reading it back through the companion decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class ChannelAdminLogEventActionExportedInviteDelete(
    @JvmField var invite: ExportedChatInvite,
) : ChannelAdminLogEventAction {
    override val constructor: Int get() = 1515256996

    override fun encodeBody(stream: AbstractSerializedData) {
        invite.encodeFull(stream)
    }

    /**
     * Equals the invite's size plus 4 bytes and is kept in step with encodeBody.
     */
    override val encodedSize: Int
        get() = invite.encodedSize + 4

    companion object : TlMessageDecoder<ChannelAdminLogEventActionExportedInviteDelete> {
        override val constructor: Int get() = 1515256996

        /**
         * Reads exactly one invite, and any further bytes are left on the stream.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelAdminLogEventActionExportedInviteDelete {
            val invite = ExportedChatInvite.unsafeDecodeFull(stream)
            return ChannelAdminLogEventActionExportedInviteDelete(
                invite = invite,
            )
        }
    }
}
