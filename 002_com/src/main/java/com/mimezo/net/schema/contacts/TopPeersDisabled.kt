/*
 * Marks the result state in which top peers are disabled, as a single shared instance that has no
 * body.
 */
package com.mimezo.net.schema.contacts

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object TopPeersDisabled : TopPeers, TlMessageDecoder<TopPeersDisabled> {
    override val constructor: Int get() = -1255369827

    override val encodedSize: Int get() = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    /**
     * Decoding reads nothing and returns the same instance.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData) = this

    override fun toString(): String = "TopPeersDisabled"
}
