/*
 * Holds one key and JSON value pair. The key is written as a TL string and the value with its own
 * constructor, so decoding reads the key and then hands the rest of the stream to JSONValue's
 * dispatcher.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

data class JSONObjectValue(
    val key: String,
    val value: JSONValue,
) : TlType, TlMessage {
    override val constructor: Int = 0xc0de1bd9.toInt()
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(key)
        value.encodeFull(stream)
    }
    // constructor, key and value
    override val encodedSize: Int get() = Int.SIZE_BYTES
        .run {
            // length prefix takes 1 byte for short strings, 4 otherwise
            var length = TlString.encodedSize(key)
            // Starting from 4 for the constructor, a key whose encoded length is 3 adds 1 for the
            // prefix and no padding, giving 8 before the value's size is added.
            length += if (length < 254) 1 else 4
            val padding = length and 3
            plus(length + if (padding == 0) 0 else 4 - padding)
        }
        .plus(value.encodedSize)
    companion object : TlMessageDecoder<JSONObjectValue> {
        override val constructor: Int = 0xc0de1bd9.toInt()
        override fun unsafeDecodeBody(stream: AbstractSerializedData): JSONObjectValue {
            val key = stream.readString(true)
            val value = JSONValue.unsafeDecodeFull(stream)
            return JSONObjectValue(
                key = key!!,
                value = value,
            )
        }
    }
}
