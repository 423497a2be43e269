/*
 * A request with an optional login, encoded as a flags int whose bit 0 marks that the login
 * follows. The reply is parsed as a PasswordKdfAlgo. The encoder, the size calculation and the
 * companion decoder all key off that same bit.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputLogin
import com.mimezo.net.schema.PasswordKdfAlgo
import com.mimezo.tgnet.AbstractSerializedData

data class GetPasswordSalt(
    var login: InputLogin? = null
) : TlFunctionSingleton {
    override val constructor: Int get() {
        return -299539516
    }

    override val encodedSize: Int get() {
        // The constructor id plus the flags give 8 bytes when login is null; otherwise the login's
        // own size is added.
        return 4 + 4 + (login?.encodedSize ?: 0)
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        val flags = (if ((login != null)) 1 else 0)
        stream.writeInt32(flags)
        if ((login != null)) {
            login!!.encodeFull(stream)
        }
    }

    override fun decodeResponse(stream: AbstractSerializedData): PasswordKdfAlgo {
        return PasswordKdfAlgo.unsafeDecodeFull(stream)
    }

    companion object : TlMessageDecoder<GetPasswordSalt> {
        override val constructor: Int get() {
            return -299539516
        }

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetPasswordSalt {
            // Only bit 0 is tested, so any other set bits are ignored when reading.
            val flags = stream.readInt32(true)
            return GetPasswordSalt(
                if ((0 != (flags and 1))) InputLogin.unsafeDecodeFull(stream) else null
            )
        }
    }
}
