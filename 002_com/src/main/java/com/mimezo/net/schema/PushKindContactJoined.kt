/*
 * Singleton push kind with no payload, so decodes share one identity and encodedSize covers only
 * the constructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindContactJoined : PushKind, TlMessageDecoder<PushKindContactJoined> {
    override val constructor: Int = 0xd91334a1.toInt()

    override val encodedSize: Int = 4

    /**
     * Leaves the stream position unchanged.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindContactJoined = this

    override fun toString(): String = "PushKindContactJoined"

    override fun encodeBody(stream: AbstractSerializedData) {
    }
}
