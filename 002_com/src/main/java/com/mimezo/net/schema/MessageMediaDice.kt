/*
 * Describes a dice-style media value, an Int plus an emoticon string, and converts it to and from
 * an AbstractSerializedData stream. The int is written first, then the string, and the companion
 * decodes them in that order. MessageMedia's dispatcher reaches it through its constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Constructor [com.mimezo.net.schema.MessageMediaDice].
 */
public class MessageMediaDice(
        public var value: Int,
        public var emoticon: String
) : MessageMedia {
    override val constructor: Int
        get() = 1065280907

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(value)
        stream.writeString(emoticon)
    }

    /**
     * The size is 4 bytes for value, 4 more bytes, and the Tl encoded size of emoticon.
     */
    override val encodedSize: Int
        get() = with (Tl) { 4 + 4 + emoticon.encodedSize() }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is MessageMediaDice) return false
        if (value != other.value) return false
        if (emoticon != other.emoticon) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value
        result = 31 * result + emoticon.hashCode()
        return result
    }

    override fun toString(): String {
        return "MessageMediaDice(value=$value, emoticon=$emoticon)"
    }

    public companion object : TlMessageDecoder<MessageMediaDice> {
        override val constructor: Int
            get() = 1065280907

        /**
         * value must be read before emoticon, as encodeBody writes them.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageMediaDice {
            val value = stream.readInt32(true)
            val emoticon = stream.readString(true)
            // A null string from readString makes !! throw, which stops the decode.
            return MessageMediaDice(value, emoticon!!)
        }
    }
}
