/*
 * Builds a request carrying a single InputUser, whose full encoding is the entire body. The reply
 * is read as Updates rather than as this type. The no-argument constructor fills id with
 * InputUserNull, and the decoder rebuilds the request from one InputUser.
 */
package com.mimezo.net.schema.contacts

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputUser
import com.mimezo.net.schema.InputUserNull
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

/**
 * This request's reply is decoded as Updates, not as an AcceptContact.
 */
data class AcceptContact(
    var id: InputUser
): TlFunctionSingleton {
    override val constructor: Int = -130964977

    override val encodedSize: Int get() {
        // 4 accounts for the constructor word, because encodeBody writes nothing besides id's full
        // encoding.
        var result = 4
        result += id.encodedSize
        return result
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        id.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Updates {
        // The reply is read with its own constructor through the Updates decoder.
        return Updates.unsafeDecodeFull(stream)
    }

    constructor() : this(
            InputUserNull
    )

    @Suppress("MemberVisibilityCanBePrivate", "UNCHECKED_CAST", "LocalVariableName")
    companion object : TlMessageDecoder<AcceptContact> {
        override val constructor: Int = -130964977

        override fun unsafeDecodeBody(stream: AbstractSerializedData): AcceptContact {
            // The body is only the user's full encoding, so nothing else is read.
            val _id = InputUser.unsafeDecodeFull(stream)
            return AcceptContact(
                    id = _id
            )
        }
    }
}
