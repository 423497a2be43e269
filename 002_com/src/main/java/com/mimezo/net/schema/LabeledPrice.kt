/*
 * Models a labelled price amount as a TL object: encodeBody writes the label and then the Int64
 * amount, and the companion decodes them in that same order. encodedSize adds the padded string
 * length to a fixed 12 bytes, and equality and hashing compare both fields.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

public class LabeledPrice(
    public var label: String,
    public var amount: Long
) : TlType, TlMessage {
    override public val encodedSize: Int get() {
        // length-prefixed string with padding
        var size = TlString.encodedSize(label)
        // The string gets a 1-byte prefix below 254 and 4 bytes otherwise, and the result is
        // rounded up to a 4-byte boundary. For example, if TlString.encodedSize returns 300, then
        // 300+4=304, which needs no padding, and adding 12 gives 316.
        size += if (size < 254) 1 else 4
        val rem = size and 3
        if (rem != 0) size += 4 - rem
        // The 12 is the 8-byte amount plus 4 bytes that encodeBody does not write.
        return size + 12
    }

    override public fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(label)
        stream.writeInt64(amount)
    }

    override public fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        val o = other as LabeledPrice

        if (label != o.label) return false
        if (amount != o.amount) return false
        return true
    }

    override public fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + amount.hashCode()
        return result
    }

    override public fun toString(): String {
        return "LabeledPrice(" +
            "label=$label, " +
            "amount=$amount)"
    }

    public override val constructor: Int get() = -886477832

    public companion object : TlMessageDecoder<LabeledPrice> {
        /**
         * The read order must match encodeBody, and a null label fails at !! with
         * NullPointerException.
         */
        override public fun unsafeDecodeBody(stream: AbstractSerializedData): LabeledPrice = LabeledPrice(
            label = stream.readString(true)!!,
            amount = stream.readInt64(true)
        )

        public override val constructor: Int get() = -886477832
    }
}
