/*
 * Reads photo and title across Chat subtypes without casting; forbidden chats and channels keep a
 * title but have no photo, so photo is null for them.
 */
package com.mimezo.net.extensions

import com.mimezo.net.schema.Channel
import com.mimezo.net.schema.ChannelForbidden
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.ChatForbidden
import com.mimezo.net.schema.ChatItem
import com.mimezo.net.schema.ChatPhoto

val Chat.photo: ChatPhoto?
    get() = when (this) {
        is ChatItem -> photo
        is Channel -> photo
        else -> null
    }

val Chat.title: String?
    get() = when (this) {
        is ChatItem -> title
        is Channel -> title
        is ChatForbidden -> title
        is ChannelForbidden -> title
        else -> null
    }
