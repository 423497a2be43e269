/*
 * Holds an inline bot message carrying a contact card and converts it to and from a TL byte
 * stream. encodedSize must predict exactly what encodeBody writes, and the companion decoder reads
 * the same layout back in the same order. The flags word decides whether a reply markup follows
 * the four strings.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

/**
 * TL object inputBotInlineMessageMediaContact; flag value 4 marks a present replyMarkup.
 */
class InputBotInlineMessageMediaContact(
    var phoneNumber: String,
    var firstName: String,
    var lastName: String,
    var vcard: String,
    var replyMarkup: ReplyMarkup?,
) : InputBotInlineMessage {
    override val constructor: Int
        get() = InputBotInlineMessageMediaContact.constructor

    /**
     * Adds the fixed 8 bytes, which include the 4-byte flags word, to each padded string size and
     * the markup's size when present; an empty lastName still adds 4 bytes.
     */
    override val encodedSize: Int get() {
        var size = 8 + (phoneNumber?.computeTlStringSize() ?: 0)
        size += firstName?.computeTlStringSize() ?: 0
        size += lastName?.computeTlStringSize() ?: 0
        size += vcard?.computeTlStringSize() ?: 0
        size += replyMarkup?.encodedSize ?: 0
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // Only bit 4 is used, so a null replyMarkup gives flags 0 and nothing is written after
        // vcard.
        val flagsValue = replyMarkup?.let { 4 } ?: 0
        stream.writeInt32(flagsValue)
        stream.writeString(phoneNumber)
        stream.writeString(firstName)
        stream.writeString(lastName)
        stream.writeString(vcard)
        replyMarkup?.encodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputBotInlineMessageMediaContact) return false
        if (phoneNumber != other.phoneNumber) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (vcard != other.vcard) return false
        if (replyMarkup != other.replyMarkup) return false
        return true
    }

    /**
     * Uses the same properties that equals compares, so equal objects hash alike; a null
     * replyMarkup contributes 0.
     */
    override fun hashCode(): Int {
        var result = phoneNumber.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + vcard.hashCode()
        result = 31 * result + (replyMarkup?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InputBotInlineMessageMediaContact(phoneNumber=$phoneNumber, firstName=$firstName, lastName=$lastName, vcard=$vcard, replyMarkup=$replyMarkup)"
    }

    companion object : TlMessageDecoder<InputBotInlineMessageMediaContact> {
        override val constructor: Int = 0xa6edbffd.toInt()

        /**
         * The reads must follow encodeBody's write order exactly; changing only one side misaligns
         * every later read.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputBotInlineMessageMediaContact {
            val flags = stream.readInt32(true)
            val hasReplyMarkup = flags and 0x4 != 0
            // The !! throws NullPointerException if readString yields null, so the whole decode
            // fails instead of producing a null property.
            val phoneNumber = stream.readString(true)!!
            val firstName = stream.readString(true)!!
            val lastName = stream.readString(true)!!
            val vcard = stream.readString(true)!!
            val replyMarkup = if (hasReplyMarkup) ReplyMarkup.unsafeDecodeFull(stream) else null
            return InputBotInlineMessageMediaContact(
                phoneNumber,
                firstName,
                lastName,
                vcard,
                replyMarkup,
            )
        }
    }
}

/** Size of a TL-serialized string: its bytes, a length prefix (1 byte below 254, else 4) and padding. */
private fun String.computeTlStringSize(): Int {
    // Worked sizes: 10 bytes becomes 11 with the prefix, leaving remainder 3 and padding 1, for 12
    // in total; 300 bytes becomes 304 with no padding; an empty string becomes 1 plus 3 padding,
    // for 4.
    var size = TlString.encodedSize(this)
    size += if (size < 254) 1 else 4
    val remainder = size and 3
    val padding = if (remainder == 0) 0 else 4 - remainder
    return size + padding
}
