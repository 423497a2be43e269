/*
 * Phone-calls top-peer category, which carries no data: the body stays empty, the size is only the
 * 4-byte constructor, and decoding reads nothing and returns the singleton.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object TopPeerCategoryPhoneCalls: TopPeerCategory, TlMessageDecoder<TopPeerCategoryPhoneCalls> {
    override val constructor: Int
        get() = 511092620

    override val encodedSize: Int
        get() = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): TopPeerCategoryPhoneCalls = this

    override fun toString(): String = "TopPeerCategoryPhoneCalls"
}
