/*
 * A NotifyPeer variant with no fields, held as one object; its body is empty, so decoding consumes
 * no bytes and returns the same instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object NotifyUsers : NotifyPeer, TlMessageDecoder<NotifyUsers> {
    /**
     * Just the four-byte constructor id.
     */
    public override val encodedSize: Int = 4

    /** Constructor id 0xb4c83b4c */
    override val constructor: Int
        get() = -1261946036


    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun toString(): String {
        return "NotifyUsers"
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): NotifyUsers = NotifyUsers
}
