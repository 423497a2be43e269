/*
 * Represents a bot inline invoice result with a title, description, optional photo, currency,
 * amount and optional reply markup, and converts it to and from the serialized stream. A single
 * flags word carries two plain booleans (shipping address requested and test) alongside presence
 * bits for the photo and reply markup, so those booleans take no body bytes of their own. The
 * encoder, the decoder and encodedSize all walk the fields in the same order and must stay
 * aligned.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlString
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class BotInlineMessageMediaInvoice(
    var shippingAddressRequested: Boolean,
    var test: Boolean,
    var title: String,
    var description: String,
    var photo: WebDocument?,
    var currency: String,
    var totalAmount: Long,
    override var replyMarkup: ReplyMarkup?
) : BotInlineMessage {
    override val constructor: Int
        get() = 894081801

    override val encodedSize: Int
        get() {
            var size = 0
            // Fixed part, which covers the 4-byte flags word.
            size += 8
            // string bytes plus length prefix, then padding
            var titleSize = TlString.encodedSize(title)
            titleSize += if (titleSize < 254) 1 else 4
            // Pads to a multiple of 4 bytes: a 5-byte title becomes 6 with its prefix, 6 and 3 is
            // 2, and 2 padding bytes give 8. At 254 bytes or more the prefix is 4 bytes instead of
            // 1.
            size += titleSize + (titleSize and 3).let { if (it != 0) 4 - it else 0 }
            var descriptionSize = TlString.encodedSize(description)
            descriptionSize += if (descriptionSize < 254) 1 else 4
            size += descriptionSize + (descriptionSize and 3).let { if (it != 0) 4 - it else 0 }
            size += if (photo != null) photo!!.encodedSize else 0
            var currencySize = TlString.encodedSize(currency)
            currencySize += if (currencySize < 254) 1 else 4
            size += currencySize + (currencySize and 3).let { if (it != 0) 4 - it else 0 }
            // Eight bytes for the 64-bit totalAmount.
            size += 8
            size += if (replyMarkup != null) replyMarkup!!.encodedSize else 0
            return size
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        val shouldBeAPriceFlag = this.shippingAddressRequested
        val isTestFlag = this.test
        val hasPhotoFlag = this.photo != null
        val hasReplyMarkupFlag = this.replyMarkup != null
        // Bit 0 marks a present photo, bit 1 shipping address requested, bit 2 present reply
        // markup and bit 3 test. Decoding reads the two booleans straight back from bits 1 and 3.
        stream.writeInt32(
            (if (hasPhotoFlag) 1 else 0) or
            (if (shouldBeAPriceFlag) 1 shl 1 else 0) or
            (if (hasReplyMarkupFlag) 1 shl 2 else 0) or
            (if (isTestFlag) 1 shl 3 else 0)
        )
        stream.writeString(this.title)
        stream.writeString(this.description)
        if (hasPhotoFlag) {
            photo!!.encodeFull(stream)
        }
        stream.writeString(this.currency)
        stream.writeInt64(this.totalAmount)
        if (hasReplyMarkupFlag) {
            replyMarkup!!.encodeFull(stream)
        }
    }
    companion object: TlMessageDecoder<BotInlineMessageMediaInvoice> {
        override val constructor = 894081801
        override fun unsafeDecodeBody(stream: AbstractSerializedData): BotInlineMessageMediaInvoice {
            val flags = stream.readInt32(true)
            val shouldBeAPriceFlag = (flags and 2) != 0
            val isTestFlag = (flags and 8) != 0
            val hasPhotoFlag = (flags and 1) != 0
            val hasReplyMarkupFlag = (flags and 4) != 0
            val title = stream.readString(true)!!
            val description = stream.readString(true)!!
            var photo: WebDocument? = null
            if (hasPhotoFlag) {
                photo = WebDocument.unsafeDecodeFull(stream) as WebDocument
            }
            val currency = stream.readString(true)!!
            val totalAmount = stream.readInt64(true)
            var replyMarkup: ReplyMarkup? = null
            if (hasReplyMarkupFlag) {
                replyMarkup = ReplyMarkup.unsafeDecodeFull(stream) as ReplyMarkup
            }
            // The argument order follows the constructor, not the order in which the fields were
            // read from the stream.
            return BotInlineMessageMediaInvoice(shouldBeAPriceFlag, isTestFlag, title, description, photo, currency, totalAmount, replyMarkup)
        }
    }
}
