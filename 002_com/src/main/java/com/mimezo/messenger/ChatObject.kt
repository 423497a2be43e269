package com.mimezo.messenger

import com.mimezo.net.schema.Channel
import com.mimezo.net.schema.ChannelForbidden
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.ChatForbidden
import com.mimezo.net.schema.ChatItem

/** What a group or channel tells of the account's membership. */
object ChatObject {
    /** The account left the group or channel. */
    @JvmStatic
    fun isLeftFromChat(chat: Chat): Boolean = when (chat) {
        is ChatItem -> chat.left
        is Channel -> chat.left
        else -> false
    }

    /** The account was removed from it: kicked from the group, or the chat is forbidden to it. */
    @JvmStatic
    fun isKicked(chat: Chat): Boolean = chat is ChatForbidden || chat is ChannelForbidden || (chat is ChatItem && chat.kicked)
}
