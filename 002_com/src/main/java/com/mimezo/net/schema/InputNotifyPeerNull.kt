/*
 * Placeholder notify-peer with constructor 0 that cannot be serialized: both encoding and the size
 * lookup throw UnsupportedOperationException.
 */
package com.mimezo.net.schema

import com.mimezo.tgnet.AbstractSerializedData

public object InputNotifyPeerNull : InputNotifyPeer {
    override val constructor: Int
        get() = 0

    override fun encodeBody(stream: AbstractSerializedData) {
        throw UnsupportedOperationException()
    }

    override val encodedSize: Int
        get() = throw UnsupportedOperationException()
}
