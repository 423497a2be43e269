/*
 * Phone-call filter with one flag: encodeBody packs missed into a 32-bit mask, and the companion
 * decoder reads the mask back into a new instance. Both report the same constructor, so they must
 * change together.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class InputMessagesFilterPhoneCalls(
    @JvmField public var missed: Boolean = false,
) : MessagesFilter {
    override fun encodeBody(stream: AbstractSerializedData) {
        // missed sits at bit 0, the same bit that decoding reads.
        val _mask: Int = Tl.flag(0, this.missed)
        stream.writeInt32(_mask)
    }

    override val constructor: Int
        get() = -2134272152

    /**
     * Four bytes more than the bodiless filters, for the mask.
     */
    override val encodedSize: Int
        get() = 8

    public companion object : TlMessageDecoder<InputMessagesFilterPhoneCalls> {
        override val constructor: Int
            get() = -2134272152

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputMessagesFilterPhoneCalls {
            val _mask: Int = stream.readInt32(true)
            val missed: Boolean = Tl.flag(_mask, 0)
            return InputMessagesFilterPhoneCalls(missed = missed)
        }
    }
}
