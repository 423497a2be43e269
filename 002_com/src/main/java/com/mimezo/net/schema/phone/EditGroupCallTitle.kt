/*
 * Represents a request that sets the title of a group call, encoded as the call followed by the
 * title string, with the reply parsed as Updates. There are no optional fields, so no flags word
 * is written. encodedSize adds 4 for the constructor id, the call's size and the padded string
 * size. The companion decodes the call and then the title, in the same order encodeBody writes
 * them.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.InputGroupCall
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

class EditGroupCallTitle(
    @JvmField public var call: InputGroupCall,
    @JvmField public var title: String,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = 480685066

    override val encodedSize: Int get() {
        val call = this.call
        var call_size = 0
        if (call != null) {
            call_size += call.encodedSize
        }
        val title = this.title
        var title_size = 0
        if (title != null) {
            // length prefix is 1 byte for short strings, 4 bytes otherwise
            var length = TlString.encodedSize(title)
            // Example: if TlString.encodedSize gives 5, the one-byte prefix makes 6. The remainder
            // is 2, so 2 padding bytes bring title_size to 8. A 300-byte title becomes 304 with a
            // four-byte prefix, and needs no padding.
            length += if (length < 254) 1 else 4
            // length and 3 equals length mod 4, and a non-zero remainder is padded up to the next
            // multiple of four.
            val remainder = length and 3
            if (remainder != 0) {
                title_size = 4 - remainder
            }
            title_size += length
        }
        // constructor id
        var size = 4
        size += call_size
        size += title_size
        return size
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is EditGroupCallTitle) return false

        if (this.call != other.call) return false
        if (this.title != other.title) return false
        return true
    }

    override fun hashCode(): Int {
        var result = call.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        val fields = mutableListOf<String>()
        fields.add("call=$call")
        fields.add("title=$title")
        return "EditGroupCallTitle(${fields.joinToString()})"
    }

    override fun decodeResponse(stream: AbstractSerializedData): Updates =
        Updates.unsafeDecodeFull(stream)

    override fun encodeBody(stream: AbstractSerializedData) {
        this.call.encodeFull(stream)
        // The title follows the call with nothing between them, and the decoder relies on this
        // order.
        stream.writeString(this.title)
    }

    public companion object : TlMessageDecoder<EditGroupCallTitle> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): EditGroupCallTitle = EditGroupCallTitle(
            InputGroupCall.unsafeDecodeFull(stream),
            stream.readString(true)!!
        )

        override val constructor: Int get() = 480685066
    }
}
