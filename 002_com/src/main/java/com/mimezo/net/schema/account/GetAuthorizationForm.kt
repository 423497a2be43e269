/*
 * Holds a request built from a bot id and two strings, and sizes, writes and reads them in one
 * fixed order: botId as a 64-bit value, then scope, then publicKey. The reply is decoded as an
 * AuthorizationForm.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

/**
 * account.getAuthorizationForm
 */
data class GetAuthorizationForm(
    private var botId: Long,
    private var scope: String,
    private var publicKey: String,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = -1456907910

    override fun decodeResponse(stream: AbstractSerializedData) =
        AuthorizationForm.unsafeDecodeFull(stream)

    /**
     * The 12 bytes are the four-byte constructor id plus the eight-byte botId.
     */
    override val encodedSize: Int
        get() = 12 + encodedStringSize(scope) + encodedStringSize(publicKey)

    // Length prefix is 1 byte below 254, otherwise 4
    private fun encodedStringSize(value: String): Int {
        // Adds the prefix to the length, then rounds up to a multiple of four. For a length of 5
        // this gives 6, a tail of 2, and so 8 bytes.
        var size = TlString.encodedSize(value)
        size += if (size < 254) 1 else 4
        val tail = size and 3
        return size + if (tail == 0) 0 else 4 - tail
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(botId)
        stream.writeString(scope)
        stream.writeString(publicKey)
    }

    companion object : TlMessageDecoder<GetAuthorizationForm> {
        override val constructor: Int
            get() = -1456907910

        /**
         * Fields are read in the order encodeBody writes them, and the !! makes a null string from
         * the stream throw.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData) = GetAuthorizationForm(
            botId = stream.readInt64(true),
            scope = stream.readString(true)!!,
            publicKey = stream.readString(true)!!
        )
    }
}
