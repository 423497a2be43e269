/*
 * A PushKind variant with no fields, held as one shared object whose body has no bytes to write or
 * read.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindAuthRegion : PushKind, TlMessageDecoder<PushKindAuthRegion> {
    override val encodedSize: Int = 4

    /**
     * Must stay equal to the -1778283514 branch in the PushKind decoder.
     */
    override val constructor: Int = -1778283514

    override fun encodeBody(stream: AbstractSerializedData) {
        // No fields to write.
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindAuthRegion = this

    override fun toString(): String = "PushKindAuthRegion"
}
