/*
 * Holds an invoice-style inline bot message and converts it to and from a serialized stream.
 * encodeBody writes an int32 flags word, where bit 1 marks a photo and bit 4 a reply markup, then
 * writes the fields in a fixed order and skips the absent optional ones. The companion's
 * unsafeDecodeBody reads the flags and then the same fields in the same order, so the two must
 * change together. encodedSize predicts the written byte count, and equals and hashCode compare
 * the payload by content.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

class InputBotInlineMessageMediaInvoice(
    title: String,
    description: String,
    photo: InputWebDocument?,
    invoice: Invoice,
    payload: ByteArray,
    provider: String,
    providerData: DataJSON,
    replyMarkup: ReplyMarkup?,
) : InputBotInlineMessage {
    var title: String = title

    var description: String = description

    var photo: InputWebDocument? = photo

    var invoice: Invoice = invoice

    var payload: ByteArray = payload

    var provider: String = provider

    var providerData: DataJSON = providerData

    var replyMarkup: ReplyMarkup? = replyMarkup

    override fun encodeBody(stream: AbstractSerializedData) {
        // Flags come only from nullness: a photo with no markup gives 1, and both present give 5.
        val flags = (if (photo != null) 1 else 0) or (if (replyMarkup != null) 4 else 0)
        stream.writeInt32(flags)
        stream.writeString(title)
        stream.writeString(description)
        // The branch tests the flag bit rather than the field, so the bytes written always agree
        // with the flag; the !! cannot fail because the bit is set only when photo is non-null.
        if ((flags and 1) != 0) {
            photo!!.encodeFull(stream)
        }
        // Invoice, payload, provider and providerData are written unconditionally and in this
        // order, which the decoder's argument order mirrors.
        invoice.encodeFull(stream)
        stream.writeByteArray(payload)
        stream.writeString(provider)
        providerData.encodeFull(stream)
        if ((flags and 4) != 0) {
            replyMarkup!!.encodeFull(stream)
        }
    }

    override val encodedSize: Int get() {
        // The starting 8 bytes include the int32 flags word; nested objects then add their own
        // encodedSize.
        var size = 8
        size += (if (photo != null) photo!!.encodedSize else 0)
        size += (if (replyMarkup != null) replyMarkup!!.encodedSize else 0)
        run {
            if (title != null) {
                // Length prefix plus padding
                var sl = TlString.encodedSize(title)
                // A prefix of 1 byte is added below 254 bytes, otherwise 4, and then the total is
                // padded up to a multiple of 4. For example, a 5-byte title gives 6 and then 8,
                // while a 300-byte title gives 304 with no padding.
                sl += if (sl < 254) 1 else 4
                val pad = sl and 0x03
                size += sl + (if (pad == 0) 0 else 4 - pad)
            }
        }
        run {
            if (description != null) {
                var sl = TlString.encodedSize(description)
                sl += if (sl < 254) 1 else 4
                val pad = sl and 0x03
                size += sl + (if (pad == 0) 0 else 4 - pad)
            }
        }
        size += (if (invoice != null) invoice.encodedSize else 0)
        run {
            if (payload != null) {
                // The payload uses its raw array length but the same prefix and padding rule as
                // the strings.
                var sl = payload.size
                sl += if (sl < 254) 1 else 4
                val pad = sl and 0x03
                size += sl + (if (pad == 0) 0 else 4 - pad)
            }
        }
        run {
            if (provider != null) {
                var sl = TlString.encodedSize(provider)
                sl += if (sl < 254) 1 else 4
                val pad = sl and 0x03
                size += sl + (if (pad == 0) 0 else 4 - pad)
            }
        }
        size += (if (providerData != null) providerData.encodedSize else 0)
        return size
    }

    /**
     * This must equal the companion's constructor value so that instance and decoder identify the
     * same type.
     */
    override val constructor: Int get() {
        return -672693723
    }

    override fun toString(): String {
        return "InputBotInlineMessageMediaInvoice(title=$title, description=$description, photo=$photo, invoice=$invoice, payload=${payload.contentToString()}, provider=$provider, providerData=$providerData, replyMarkup=$replyMarkup)"
    }

    override fun equals(other: Any?): Boolean {
        if (other !is InputBotInlineMessageMediaInvoice) return false
        // The payload is compared with contentEquals, because == on arrays would compare
        // references.
        return title == other.title && description == other.description && photo == other.photo && invoice == other.invoice && payload contentEquals other.payload && provider == other.provider && providerData == other.providerData && replyMarkup == other.replyMarkup
    }

    override fun hashCode(): Int {
        // contentHashCode keeps the hash consistent with the content-based equals for the payload.
        return Objects.hash(
            title,
            description,
            photo,
            invoice,
            payload.contentHashCode(),
            provider,
            providerData,
            replyMarkup
        )
    }

    companion object : TlMessageDecoder<InputBotInlineMessageMediaInvoice> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputBotInlineMessageMediaInvoice {
            val flags = stream.readInt32(true)
            val hasPhoto = flags and 1 != 0
            val hasReplyMarkup = flags and 4 != 0
            // The arguments are read in constructor parameter order, which matches the order
            // encodeBody writes them in; optional fields are read only when their flag bit is set.
            return InputBotInlineMessageMediaInvoice(
                stream.readString(true),
                stream.readString(true),
                if (hasPhoto) InputWebDocument.unsafeDecodeFull(stream) else null,
                Invoice.unsafeDecodeFull(stream),
                stream.readByteArray(true),
                stream.readString(true),
                DataJSON.unsafeDecodeFull(stream),
                if (hasReplyMarkup) ReplyMarkup.unsafeDecodeFull(stream) else null
            )
        }

        override val constructor: Int get() {
            return -672693723
        }
    }
}
