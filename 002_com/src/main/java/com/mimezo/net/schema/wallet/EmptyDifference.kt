/*
 * EmptyDifference is a singleton Difference with no fields. Its body writes nothing, its size of 4
 * covers only the constructor ID, and decoding returns the same instance.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object EmptyDifference: Difference, TlMessageDecoder<EmptyDifference> {
    override val encodedSize: Int
        get() = 4

    override fun encodeBody(stream: AbstractSerializedData) {

    }

    override val constructor = 0x45DDB0BA
    override fun unsafeDecodeBody(stream: AbstractSerializedData): EmptyDifference {
        return EmptyDifference
    }

    override fun toString(): String = "EmptyDifference"
}
