/*
 * A fieldless PushKind variant held as a single object, with an empty body on both the encode and
 * decode paths.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindAuthUnknown : PushKind, TlMessageDecoder<PushKindAuthUnknown> {
    override val encodedSize: Int = 4

    override val constructor: Int = 2085864314

    override fun encodeBody(stream: AbstractSerializedData) {
        // No fields to write.
    }

    /**
     * Reads no bytes and returns the same instance every time, so equality reduces to identity.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindAuthUnknown = this

    override fun toString(): String = "PushKindAuthUnknown"
}
