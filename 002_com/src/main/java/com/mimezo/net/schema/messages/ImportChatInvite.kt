/*
 * Builds the request that joins a chat by invite hash and reports its encoded size. The only field
 * written after the constructor is the hash string. Replies are read back as Updates, and the
 * companion rebuilds the request from a stream.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

/**
 * Request that joins a chat by its invite hash. The reply is decoded as Updates.
 */
data class ImportChatInvite(var hash: String = "") : TlFunctionSingleton {

    override val constructor: Int
        get() = 0x6c50051c

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(hash)
    }

    /**
     * Traces the string layout: a measured size of 5 gets a 1-byte prefix to make 6. Remainder 2
     * adds 2 padding bytes for 8, and the leading 4 brings the total to 12.
     */
    override val encodedSize: Int get() {
        // String size: length prefix (1 or 4 bytes) plus padding
        var stringSize = TlString.encodedSize(hash)
        if (stringSize < 254) {
            stringSize += 1
        } else {
            stringSize += 4
        }
        var size = 0
        val remainder = stringSize and 3
        if (remainder != 0) {
            size = 4 - remainder
        }
        size += stringSize
        return 4 + size
    }

    override fun decodeResponseRaw(data: AbstractSerializedData): TlMessage = super.decodeResponseRaw(data)

    override fun decodeResponse(stream: AbstractSerializedData): Updates {
        return Updates.unsafeDecodeFull(stream)
    }
    companion object : TlMessageDecoder<ImportChatInvite> {
        override val constructor: Int
            get() = 0x6c50051c
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ImportChatInvite {
            // The !! makes decoding throw if readString yields null, so no request is built
            // without a hash.
            return ImportChatInvite(stream.readString(true)!!)
        }
    }
}
