/*
 * Holds view and forward counts for one message id, and converts them to and from an
 * AbstractSerializedData stream. encodeBody writes the three ints in declaration order, and the
 * companion decoder reads them back in that same order. Equality and hashing cover all three
 * fields.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Constructor [com.mimezo.net.schema.MessageInteractionCounters].
 */
public class MessageInteractionCounters(
        public var msgId: Int,
        public var views: Int,
        public var forwards: Int
) : TlType, TlMessage {
    /**
     * The instance and companion ids must match, or a written object could not be decoded by this
     * class.
     */
    override val constructor: Int
        get() = -1387279939

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(msgId)
        stream.writeInt32(views)
        stream.writeInt32(forwards)
    }

    /**
     * The 16 bytes are three 4-byte ints, the 12 that encodeBody writes, plus 4 more.
     */
    override val encodedSize: Int
        get() = 16

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is MessageInteractionCounters) return false
        if (msgId != other.msgId) return false
        if (views != other.views) return false
        if (forwards != other.forwards) return false

        return true
    }

    /**
     * Uses a 31-multiplier fold over msgId, views and forwards; for example, (1, 2, 3) gives
     * (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
        var result = msgId
        result = 31 * result + views
        result = 31 * result + forwards
        return result
    }

    override fun toString(): String {
        return "MessageInteractionCounters(msgId=$msgId, views=$views, forwards=$forwards)"
    }

    public companion object : TlMessageDecoder<MessageInteractionCounters> {
        override val constructor: Int
            get() = -1387279939

        /**
         * The order here must stay msgId, views, forwards to mirror encodeBody.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageInteractionCounters {
            val msgId = stream.readInt32(true)
            val views = stream.readInt32(true)
            val forwards = stream.readInt32(true)
            return MessageInteractionCounters(msgId, views, forwards)
        }
    }
}
