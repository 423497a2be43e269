/*
 * Represents the male variant as a body-less singleton message, so only its constructor id is
 * written.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object GenderMale : Gender, TlMessageDecoder<GenderMale> {
    public override fun toString(): String = "GenderMale"

    public override fun encodeBody(stream: AbstractSerializedData) {
    }

    /**
     * The four bytes are the constructor id alone, because the body is empty.
     */
    public override val encodedSize: Int
        get() = 4

    public override val constructor: Int
        get() = 1650055372

    /**
     * Reads nothing from the stream and hands back the shared instance.
     */
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): GenderMale = GenderMale
}
