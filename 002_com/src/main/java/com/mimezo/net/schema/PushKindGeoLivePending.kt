/*
 * Push kind with no fields; the object itself is the decoded value and its body encoder is empty.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindGeoLivePending : PushKind, TlMessageDecoder<PushKindGeoLivePending> {
    /**
     * The top bit is set, so toInt yields a negative Int.
     */
    override val constructor: Int = 0xaf89e022.toInt()

    override val encodedSize: Int = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindGeoLivePending = this

    override fun toString(): String = "PushKindGeoLivePending"

    override fun encodeBody(stream: AbstractSerializedData) {
    }
}
