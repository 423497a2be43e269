/*
 * Exposes the chat carried by an already-joined or peek invite; every other invite kind yields
 * null.
 */
package com.mimezo.net.extensions

import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.ChatInvite
import com.mimezo.net.schema.ChatInviteAlready
import com.mimezo.net.schema.ChatInvitePeek

val ChatInvite.chat: Chat?
    get() = when (this) {
        is ChatInviteAlready -> chat
        is ChatInvitePeek -> chat
        else -> null
    }
