/*
 * A Peer object with constructor 0 that cannot be encoded: both encodeBody and encodedSize throw
 * UnsupportedOperationException.
 */
package com.mimezo.net.schema

import com.mimezo.tgnet.AbstractSerializedData

object PeerNull : Peer {
    override fun encodeBody(stream: AbstractSerializedData) {
        throw UnsupportedOperationException()
    }

    override val constructor: Int get() = 0

    override val encodedSize: Int get() {
        throw UnsupportedOperationException()
    }
}
