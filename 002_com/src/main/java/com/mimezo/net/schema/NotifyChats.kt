/*
 * A NotifyPeer variant with no fields, held as one object; its body is empty, so decoding consumes
 * no bytes and returns the same instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object NotifyChats : NotifyPeer, TlMessageDecoder<NotifyChats> {
    /**
     * Just the four-byte constructor id.
     */
    public override val encodedSize: Int = 4

    /** Constructor id 0xc007cec3 */
    override val constructor: Int
        get() = -1073230141


    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun toString(): String {
        return "NotifyChats"
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): NotifyChats = NotifyChats
}
