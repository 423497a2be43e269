/*
 * Holds an integer code and a text as a TL message. The body is the code followed by the string,
 * and unsafeDecodeBody reads them in that same order, so swapping either side would misalign the
 * stream.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

public data class Error(
    public val code: Int,
    public val text: String,
) : TlType, TlMessage {
    public override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(code)
        stream.writeString(text)
    }

    public override val encodedSize: Int
        get() {
            // TL string: length prefix, bytes and padding
            var textSize = TlString.encodedSize(text)
            textSize += if (textSize < 254) 1 else 4
            val padding = textSize and 3
            textSize += if (padding == 0) 0 else 4 - padding
            // 8 is the constructor id plus the 4-byte code, so for a 3-byte text 3+1=4 needs no
            // padding and the total is 12.
            return 8 + textSize
        }

    public override val constructor: Int
        get() = -994444869

    public companion object : TlMessageDecoder<Error> {
        public override val constructor: Int
            get() = -994444869

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): Error {
            val code = stream.readInt32(true)
            val text = stream.readString(true)
            return Error(code = code, text = text!!)
        }
    }
}
