/*
 * Keeps a reply-to random id beside a MessageReplyHeader.
 */
package com.mimezo.net.custom

import com.mimezo.net.schema.MessageReplyHeader

data class MessageReplyHeaderCustom(
    var replyToRandomId: Long
) {
    companion object {
        fun create(source: MessageReplyHeader): MessageReplyHeaderCustom {
            // Starts at zero; the header passed in is not read.
            return MessageReplyHeaderCustom(0)
        }
    }
}
