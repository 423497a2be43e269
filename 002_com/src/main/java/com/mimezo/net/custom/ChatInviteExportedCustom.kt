/*
 * Pairs an importer list and an expired flag with an exported chat invite.
 */
package com.mimezo.net.custom

import com.mimezo.net.schema.ChatInviteExported

data class ChatInviteExportedCustom(
    var importers: ArrayList<Any>,
    var expired: Boolean
) {
    companion object {
        fun create(p: ChatInviteExported): ChatInviteExportedCustom {
            // Starts with an empty list and unexpired.
            return ChatInviteExportedCustom(ArrayList(), false)
        }
    }
}
