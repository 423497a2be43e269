/*
 * Marker push kind with an empty body; each decode returns this one object and encoding emits only
 * the constructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindMessageAnnouncement : PushKind, TlMessageDecoder<PushKindMessageAnnouncement> {
    /**
     * The value fits in an Int, so toInt is a no-op.
     */
    override val constructor: Int = 0x25b288cc.toInt()

    override val encodedSize: Int = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindMessageAnnouncement = this

    override fun toString(): String = "PushKindMessageAnnouncement"

    override fun encodeBody(stream: AbstractSerializedData) {
    }
}
