/*
 * Builds the request that carries one UserDetails value and expects a Bool reply. encodeBody
 * writes the details in full, and encodedSize adds 4 bytes for this request's constructor id.
 * decodeResponse hands the reply stream to Bool's decoder. The companion rebuilds a request from a
 * stream once its id has been matched.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

data class CreateAccount(
    private var userDetails: UserDetails
) : TlFunctionSingleton {
    override val encodedSize: Int get() {
        var sz = 0
        sz += userDetails.encodedSize
        // constructor id
        sz += 4
        return sz
    }
    override fun encodeBody(stream: AbstractSerializedData) {
        userDetails.encodeFull(stream)
    }
    /**
     * The reply is decoded as Bool, independent of this request's own encoding.
     */
    override fun decodeResponse(stream: AbstractSerializedData): Bool {
        return Bool.unsafeDecodeFull(stream)
    }
    override val constructor: Int get() = CreateAccount.constructor
    companion object: TlMessageDecoder<CreateAccount>{
        override val constructor: Int = 0x98833f5d.toInt()
        /**
         * Called after the request's constructor id has been consumed; the details are read in
         * full form to match encodeFull.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): CreateAccount {
            val user: UserDetails
            user = UserDetails.unsafeDecodeFull(stream)
            return CreateAccount(user)
        }
    }
}
