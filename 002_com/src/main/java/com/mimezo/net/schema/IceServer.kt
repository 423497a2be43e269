/*
 * Models an ICE server entry of uri, username and password as a TL message. encodeBody writes the
 * three strings in order, and the companion decoder reads them back in that same order.
 * encodedSize predicts the byte count from each string's padded size plus a fixed 4.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

data class IceServer(
    val uri: String,
    val username: String,
    val password: String
) : TlType, TlMessage {

    override val constructor: Int get() = -423528252

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(uri)
        stream.writeString(username)
        stream.writeString(password)
    }

    /**
     * The fixed 4 matches the whole size that InputCheckPasswordEmpty, which has no fields,
     * reports.
     */
    override val encodedSize: Int
        get() = 4 + stringSize(uri) + stringSize(username) + stringSize(password)

    // Encoded string length plus its length prefix and padding.
    private fun stringSize(value: String): Int {
        var size = TlString.encodedSize(value)
        // Values under 254 bytes take a 1-byte length prefix, and longer ones take 4, so the total
        // is then rounded up to a multiple of 4.
        size += if (size < 254) 1 else 4
        // If TlString.encodedSize reports 10, then 10 + 1 = 11, and 11 and 3 = 3, so 1 byte of
        // padding gives 12.
        val padding = size and 3
        return size + (if (padding == 0) 0 else 4 - padding)
    }

    override fun toString(): String = "IceServer(uri=$uri, username=$username, password=$password)"

    companion object : TlMessageDecoder<IceServer> {

        override val constructor: Int get() = -423528252

        /**
         * The read order must mirror encodeBody, or the fields shift into the wrong properties.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): IceServer {
            val uri = stream.readString(true)
            val username = stream.readString(true)
            val password = stream.readString(true)
            // Any read that returns null makes !! throw a NullPointerException here.
            return IceServer(
                uri!!,
                username!!,
                password!!
            )
        }
    }
}
