/*
 * Request that writes apiId, apiHash and a boxed vector of Int64 user ids, then reads a LoginToken
 * as the reply. Encoding and decoding walk the fields in the same order, and the companion shares
 * the instance's constructor value.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlVector
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Requests a login token.
 *
 * @property [apiId] Application identifier
 * @property [apiHash] Application identifier hash
 * @property [exceptIds] IDs of already logged-in users
 **/
data class ExportLoginToken(
    val apiId: Int,
    val apiHash: String,
    val exceptIds: ArrayList<Long>
) : TlFunctionSingleton {
    override val constructor: Int = -0x481f7a02

    /**
     * 8 is the constructor plus the Int32 apiId. The string size and the vector size, based on
     * Long.constructorSize per element, are added on top, so an empty exceptIds still adds the
     * vector's own overhead.
     */
    override val encodedSize: Int get() = 8 + Tl { String.encodedSize(apiHash) + TlVector.encodedSize(Long.constructorSize, exceptIds) }

    companion object : TlMessageDecoder<ExportLoginToken> {
        override val constructor: Int = -0x481f7a02

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ExportLoginToken = ExportLoginToken(
            apiId = stream.readInt32(true),
            apiHash = stream.readString(true)!!,
            exceptIds = TlVector.decodeBox(stream) {
                // Each vector element is read as one Int64, which matches the writeInt64 calls in
                // encodeBody.
                stream.readInt64(true)
            },
        )
    }

    /**
     * The order apiId, apiHash, exceptIds must match unsafeDecodeBody, or the fields are misread.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(apiId)
        stream.writeString(apiHash)
        TlVector.encodeBox(stream, exceptIds) {
            stream.writeInt64(it)
        }
    }

    /**
     * The reply is decoded as a full LoginToken through unsafeDecodeFull.
     */
    override fun decodeResponse(stream: AbstractSerializedData): LoginToken = LoginToken.unsafeDecodeFull(stream)
}
