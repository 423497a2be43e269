/*
 * A singleton chat action with no fields: it encodes only its constructor id, and decoding reads
 * nothing and returns the same instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object MessageActionChatJoinedByRequest : MessageAction, TlMessageDecoder<MessageActionChatJoinedByRequest> {
    override val constructor: Int = 0xebbc_a3cb.toInt()

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {
        // No fields to encode
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData) = MessageActionChatJoinedByRequest

    /**
     * A plain object has no data-class toString, so the name is given here.
     */
    override fun toString() = "MessageActionChatJoinedByRequest"
}
