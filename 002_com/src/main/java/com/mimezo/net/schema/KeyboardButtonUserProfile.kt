/*
 * Models a keyboard button that holds display text and a user id as a TL object. encodeBody writes
 * the text and then userId, the companion reads them back in that same order, and encodedSize
 * predicts the byte count from the text length, while equality and hashing use both fields.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public class KeyboardButtonUserProfile(
    override public var text: String,
    public var userId: Long
) : KeyboardButton {
    override public val encodedSize: Int get() {
        // length-prefixed string with padding
        var size = TlString.encodedSize(text)
        // The length prefix takes 1 byte below 254 and 4 bytes otherwise, and the total is then
        // padded up to a multiple of 4. For example, if TlString.encodedSize returns 5, then
        // 5+1=6, which pads to 8, and adding 12 gives 20.
        size += if (size < 254) 1 else 4
        val rem = size and 3
        if (rem != 0) size += 4 - rem
        // The 12 covers the 8-byte userId plus 4 bytes that encodeBody does not write.
        return size + 12
    }

    override public fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(text)
        stream.writeInt64(userId)
    }

    override public fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        val o = other as KeyboardButtonUserProfile

        if (text != o.text) return false
        if (userId != o.userId) return false
        return true
    }

    override public fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + userId.hashCode()
        return result
    }

    override public fun toString(): String {
        return "KeyboardButtonUserProfile(" +
            "text=$text, " +
            "userId=$userId)"
    }

    public override val constructor: Int get() = 814112961

    public companion object : TlMessageDecoder<KeyboardButtonUserProfile> {
        /**
         * Fields must be read in the order encodeBody writes them, and a null from readString
         * makes !! throw NullPointerException.
         */
        override public fun unsafeDecodeBody(stream: AbstractSerializedData): KeyboardButtonUserProfile = KeyboardButtonUserProfile(
            text = stream.readString(true)!!,
            userId = stream.readInt64(true)
        )

        public override val constructor: Int get() = 814112961
    }
}
