/*
 * Holds a contact saved by phone number and serializes it as a TL message. encodeBody writes
 * phone, first name, last name and date in that order, and the companion's unsafeDecodeBody reads
 * them back in the same order, so the two must change together.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public data class SavedPhoneContact(
    public var phone: String,
    public var firstName: String,
    public var lastName: String,
    public var `date`: Int,
) : SavedContact {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(this.phone)
        stream.writeString(this.firstName)
        stream.writeString(this.lastName)
        stream.writeInt32(this.`date`)
    }

    /**
     * Four bytes for the constructor id, then each padded string, then four bytes for the date.
     */
    override val encodedSize: Int get() = 4 + encodedStringSize(this.phone) +
            encodedStringSize(this.firstName) + encodedStringSize(this.lastName) + 4

    // String body size plus a length prefix (1 byte below 254, otherwise 4 bytes) and padding
    private fun encodedStringSize(value: String): Int {
        var size = TlString.encodedSize(value)
        if (size < 254) {
            size += 1
        } else {
            size += 4
        }
        // Pads the size up to a multiple of four: if TlString.encodedSize gives 5, the prefix
        // makes 6, the remainder is 2, and the result is 8.
        val remainder = size and 3
        return size + (if (remainder == 0) 0 else 4 - remainder)
    }

    override val constructor: Int get() = Companion.constructor

    public companion object : TlMessageDecoder<SavedPhoneContact> {
        override val constructor: Int
            get() = 289586518

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SavedPhoneContact = SavedPhoneContact(phone
                = { stream.readString(true) }()!!, firstName = { stream.readString(true) }()!!,
                lastName = { stream.readString(true) }()!!, `date` = {
                stream.readInt32(true) }())
    }
}
