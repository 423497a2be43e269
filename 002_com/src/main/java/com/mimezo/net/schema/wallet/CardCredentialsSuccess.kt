/*
 * Wraps one CardCredentialsData as a TL message. encodeBody writes only the nested credentials in
 * their full form. The decoder rebuilds the object from that nested value once this message's own
 * constructor id has been matched.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class CardCredentialsSuccess(
    val credentials: CardCredentialsData
) : CardCredentialsResponse {
    /**
     * The size is the credentials' full size plus 4 bytes for this message's constructor id, which
     * encodeBody does not write itself.
     */
    override val encodedSize: Int get() {
        var sz = 0
        sz += credentials.encodedSize
        // constructor id
        sz += 4
        return sz
    }
    override fun encodeBody(stream: AbstractSerializedData) {
        credentials.encodeFull(stream)
    }
    override val constructor: Int get() = CardCredentialsSuccess.constructor
    companion object: TlMessageDecoder<CardCredentialsSuccess>{
        override val constructor: Int = 0x3a9cf391 // 983364497
        /**
         * Called only after the constructor id has been read; the credentials are decoded in full
         * form to mirror encodeFull.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): CardCredentialsSuccess {
            val credentials: CardCredentialsData
            credentials = CardCredentialsData.unsafeDecodeFull(stream)
            return CardCredentialsSuccess(credentials)
        }
    }
}
