/*
 * Models a revoked invite-link log entry that wraps one invite. The instance encodes it and the
 * companion decodes it under a shared constructor value.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class ChannelAdminLogEventActionExportedInviteRevoke(
    var invite: ExportedChatInvite,
) : ChannelAdminLogEventAction {
    override val constructor: Int = 0x410a134e.toInt()

    /**
     * Four bytes for this type's 32-bit constructor value, plus whatever the nested invite reports
     * as its own size.
     */
    override val encodedSize: Int
        get() = 4 + invite.encodedSize

    override fun encodeBody(stream: AbstractSerializedData) {
        invite.encodeFull(stream)
    }

    companion object : TlMessageDecoder<ChannelAdminLogEventActionExportedInviteRevoke> {
        override val constructor: Int = 0x410a134e.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelAdminLogEventActionExportedInviteRevoke = 
            ChannelAdminLogEventActionExportedInviteRevoke(
                ExportedChatInvite.unsafeDecodeFull(stream),
            )
    }
}
