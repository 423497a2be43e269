/*
 * A NotifyPeer variant with no fields, kept as a single object; decoding reads nothing from the
 * stream and returns that same object.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object NotifyBroadcasts : NotifyPeer, TlMessageDecoder<NotifyBroadcasts> {
    /**
     * Four bytes: only the constructor id, since the body is empty.
     */
    public override val encodedSize: Int = 4

    /** Constructor id 0xd612e8ef */
    override val constructor: Int
        get() = -703403793


    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun toString(): String {
        return "NotifyBroadcasts"
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): NotifyBroadcasts = NotifyBroadcasts
}
