/*
 * Request carrying a 64-bit hash that defaults to 0, whose reply is decoded as a Contacts value.
 */
package com.mimezo.net.schema.contacts

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class GetContacts(
    var hash: Long = 0L
) : TlFunctionSingleton {
    override fun encodeBody(stream: AbstractSerializedData) {
        /* hash */ stream.writeInt64(hash)
    }

    override val encodedSize: Int get() {
        var size = 4
        // The size is 4 plus 8 for the hash, 12 bytes in total, which matches the single
        // writeInt64 in encodeBody.
        size += 8
        return size
    }

    override val constructor: Int get() = constructorId

    @Suppress("UNCHECKED_CAST")
    override fun decodeResponse(stream: AbstractSerializedData): Contacts {
        // The reply is decoded whole, constructor included, by Contacts' decoder and cast to the
        // declared return type.
        return (Contacts.unsafeDecodeFull(stream)) as Contacts
    }

    companion object : TlMessageDecoder<GetContacts> {
        const val constructorId = 0x5dd69e12

        override val constructor: Int get() = constructorId

        @Suppress("UNCHECKED_CAST")
        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetContacts {
            val hash = stream.readInt64(true)
            return GetContacts(
                hash = hash,
            )
        }
    }
}
