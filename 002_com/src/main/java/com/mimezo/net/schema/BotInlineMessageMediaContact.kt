/*
 * Holds a contact sent as a bot inline message, made of four strings plus optional reply markup,
 * and converts it to and from binary. encodeBody writes a flags word, then the four strings in a
 * fixed order, then the reply markup only when flag bit 2 is set. unsafeDecodeBody reads them back
 * in the same order, so the two methods must change together.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

class BotInlineMessageMediaContact : BotInlineMessage {
    override val constructor: Int get() = 416402882
    var phoneNumber: String
    var firstName: String
    var lastName: String
    var vcard: String
    override var replyMarkup: ReplyMarkup?
    constructor(phoneNumber: String, firstName: String, lastName: String, vcard: String, replyMarkup: ReplyMarkup?) {
        this.phoneNumber = phoneNumber
        this.firstName = firstName
        this.lastName = lastName
        this.vcard = vcard
        this.replyMarkup = replyMarkup
    }
    override val encodedSize: Int get() {
        // Counts the same layout as encodeBody, in a different term order: two 4-byte words, the
        // markup when present, and each string padded by encodedStringSize. These strings are
        // non-null, so the null branch never returns 0 for them.
        return 4 + 4 + (if (replyMarkup != null) replyMarkup!!.encodedSize else 0) + encodedStringSize(phoneNumber) + encodedStringSize(firstName) + encodedStringSize(lastName) + encodedStringSize(vcard)
    }
    // Size of a serialized string: length prefix plus padding
    private fun encodedStringSize(value: String?): Int {
        if (value == null) return 0
        var size = TlString.encodedSize(value)
        size += if (size < 254) 1 else 4
        val remainder = size and 3
        return size + (if (remainder != 0) 4 - remainder else 0)
    }
    override fun encodeBody(stream: AbstractSerializedData) {
        var flags = 0
        // Only bit 2 (value 4) is used here, and the decoder ignores any other bits it reads.
        if (replyMarkup != null) flags = flags or (1 shl 2)
        stream.writeInt32(flags)
        stream.writeString(phoneNumber)
        stream.writeString(firstName)
        stream.writeString(lastName)
        stream.writeString(vcard)
        if (replyMarkup != null) replyMarkup!!.encodeFull(stream)
    }
    override fun toString(): String = "BotInlineMessageMediaContact(phoneNumber=$phoneNumber, firstName=$firstName, lastName=$lastName, vcard=$vcard, replyMarkup=$replyMarkup)"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BotInlineMessageMediaContact) return false
        if (phoneNumber != other.phoneNumber) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (vcard != other.vcard) return false
        if (replyMarkup != other.replyMarkup) return false
        return true
    }
    override fun hashCode(): Int {
        // Hashes the same five fields that equals compares, with null markup counting as 0, so
        // equal contacts hash alike.
        var result = phoneNumber.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + vcard.hashCode()
        result = 31 * result + (replyMarkup?.hashCode() ?: 0)
        return result
    }
    companion object : TlMessageDecoder<BotInlineMessageMediaContact> {
        override val constructor: Int get() = 416402882
        override fun unsafeDecodeBody(data: AbstractSerializedData): BotInlineMessageMediaContact {
            val flags = data.readInt32(true)
            val hasReplyMarkup = 0 != (flags and (1 shl 2))
            // The read order must mirror encodeBody: phone number, first name, last name, vcard.
            val phoneNumber = data.readString(true)
            val firstName = data.readString(true)
            val lastName = data.readString(true)
            val vcard = data.readString(true)
            val replyMarkup = if (hasReplyMarkup) ReplyMarkup.unsafeDecodeFull(data) as ReplyMarkup else null
            return BotInlineMessageMediaContact(phoneNumber!!, firstName!!, lastName!!, vcard!!, replyMarkup)
        }
    }
}
