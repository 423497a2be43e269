/*
 * Fieldless notify-peer value that decodes itself; the InputNotifyPeer dispatcher routes its
 * constructor id here, and the empty body means decoding reads nothing.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object InputNotifyBroadcasts : InputNotifyPeer, TlMessageDecoder<InputNotifyBroadcasts> {
    override val constructor: Int
        get() = -1311015810

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    /**
     * Constructor id only; no body bytes are added.
     */
    override val encodedSize: Int
        get() = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputNotifyBroadcasts {
        return InputNotifyBroadcasts
    }

    override fun toString(): String {
        return "InputNotifyBroadcasts"
    }
}
