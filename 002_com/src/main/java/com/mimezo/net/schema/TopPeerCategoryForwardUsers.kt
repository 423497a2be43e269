/*
 * Singleton for a top-peer category with no fields: encodeBody writes nothing, decoding reads
 * nothing and returns the same object, and encodedSize of 4 counts only the constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object TopPeerCategoryForwardUsers: TopPeerCategory, TlMessageDecoder<TopPeerCategoryForwardUsers> {
    override val constructor: Int
        get() = -1472172887

    override val encodedSize: Int
        get() = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): TopPeerCategoryForwardUsers = this

    override fun toString(): String = "TopPeerCategoryForwardUsers"
}
