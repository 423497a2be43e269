/*
 * Holds an inviter id and an invite count kept beside a ChatFull.
 */
package com.mimezo.net.custom

import com.mimezo.net.schema.ChatFull

data class ChatFullCustom(
    var inviterId: Long,
    var invitesCount: Int
) {
    companion object {
        fun create(p: ChatFull): ChatFullCustom {
            // Both start at zero, and the ChatFull passed in is not read.
            return ChatFullCustom(0, 0)
        }
    }
}
