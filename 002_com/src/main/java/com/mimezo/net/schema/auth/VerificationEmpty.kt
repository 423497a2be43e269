/*
 * A Verification result with no data that is its own decoder: it writes no body, decodes to this
 * shared instance without reading, and its size of 4 is the constructor id alone.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object VerificationEmpty : Verification, TlMessageDecoder<VerificationEmpty> {
    override val encodedSize get(): Int = 4
    override fun encodeBody(stream: AbstractSerializedData) {}
    /**
     * The value is above Int.MAX_VALUE, so it is narrowed from a Long to a negative Int with the
     * same bits.
     */
    override val constructor get(): Int = 0x972CD423.toInt()
    override fun unsafeDecodeBody(stream: AbstractSerializedData): VerificationEmpty = this
    override fun toString(): String = "VerificationEmpty"
}
