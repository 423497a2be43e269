/*
 * Builds a contacts request naming a top-peer category and a peer, writes each as a complete
 * nested object, and reads the reply as a Bool. The nested values carry their own constructor ids,
 * so decoding dispatches on them in the same order that encodeBody writes them.
 */
package com.mimezo.net.schema.contacts

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.net.schema.TopPeerCategory
import com.mimezo.net.schema.TopPeerCategoryNull
import com.mimezo.tgnet.AbstractSerializedData

public data class ResetTopPeerRating(
    public var category: TopPeerCategory = TopPeerCategoryNull,
    public var peer: InputPeer = InputPeerNull,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = ResetTopPeerRating.constructor

    override val encodedSize: Int
        get() = category.encodedSize + peer.encodedSize + 4

    override fun encodeBody(stream: AbstractSerializedData) {
        category.encodeFull(stream)
        peer.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.unsafeDecodeFull(stream)

    public companion object : TlMessageDecoder<ResetTopPeerRating> {
        override val constructor: Int = 451113900

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ResetTopPeerRating {
            val category = TopPeerCategory.unsafeDecodeFull(stream)
            val peer = InputPeer.unsafeDecodeFull(stream)
            return ResetTopPeerRating(category, peer)
        }
    }
}
