/*
 * Wraps a single Chat as a page block: encoding hands off entirely to the chat's full encoding,
 * and decoding reads one Chat back through Chat.unsafeDecodeFull.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class PageBlockChannel(
    private var channel: Chat,
) : PageBlock {
    public override fun encodeBody(stream: AbstractSerializedData): Unit {
        channel.encodeFull(stream)
    }

    public override val encodedSize: Int
        get() = 4 +
                channel.encodedSize

    /**
     * Must equal the companion's constructor value so that the encoded id and the expected id
     * agree.
     */
    public override val constructor: Int
        get() = -283684427

    public companion object: TlMessageDecoder<PageBlockChannel> {
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): PageBlockChannel =
                PageBlockChannel(
                    channel = Chat.unsafeDecodeFull(stream),
                )

        public override val constructor: Int
            get() = -283684427
    }
}
