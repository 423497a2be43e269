/*
 * A payment credential variant made of a flags word and a DataJSON payload. The save choice is
 * stored as bit 0 of the flags, and the payload follows with its own constructor id. Encoding and
 * decoding use the same order: flags first, then data.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

// Type: InputPaymentCredentials
// Field: save
data class InputPaymentCredentialsItem(
    // Whether this payment method should be saved and remembered
    var save: Boolean,
    // Payment credentials
    var data: DataJSON,

) : InputPaymentCredentials {

    override fun encodeBody(stream: AbstractSerializedData) {
        // Bit 0 is the only flag set, so save true writes 1 and save false writes 0.
        stream.writeInt32(0 or if (save) 1 else 0)
        data.encodeFull(stream)
    }

    override val constructor: Int
        get() = 873977640

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputPaymentCredentialsItem) return false

        if (save != other.save) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        return 0 +
            save.hashCode() * 31 +
            data.hashCode()
    }

    /**
     * The size is the constructor id (4) plus the flags word (4) plus the full payload size.
     */
    override val encodedSize: Int get() = 4 +
        (4) +
        (data.encodedSize)

    companion object : TlMessageDecoder<InputPaymentCredentialsItem> {
        override val constructor: Int
            get() = 873977640

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPaymentCredentialsItem {
            // Only bit 0 is tested, so any other set bits are ignored. For example, flags 3
            // decodes as save true.
            val flags: Int = stream.readInt32(true)
            return InputPaymentCredentialsItem(
                (flags and 1) != 0,
                DataJSON.unsafeDecodeFull(stream),
            )
        }
    }
}
