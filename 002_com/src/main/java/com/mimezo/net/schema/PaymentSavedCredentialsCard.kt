/*
 * Models a saved payment card credential as an id and a title, and converts it to and from the
 * binary stream with id written before title. encodeBody and the companion's unsafeDecodeBody must
 * keep that same order, and encodedSize must match the bytes they write.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

// paymentSavedCredentialsCard#cdc27a1f id:string title:string = PaymentSavedCredentials
class PaymentSavedCredentialsCard(
    val id: String,
    val title: String
) : PaymentSavedCredentials {
    override val constructor: Int
        inline get() = 0xCDC27A1F.toInt()

    /**
     * The size is 4 bytes outside the body plus the encoded length of each string, as computed by
     * Tl's String.encodedSize extension.
     */
    override val encodedSize: Int get() {
        with(Tl) {
            return 0 +
                    4 +
                    id.encodedSize() +
                    title.encodedSize()
        }
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(id)
        stream.writeString(title)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentSavedCredentialsCard) return false

        if (id != other.id) return false
        if (title != other.title) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentSavedCredentialsCard(id=$id, title=$title)"
    }

    companion object : TlMessageDecoder<PaymentSavedCredentialsCard> {
        override val constructor: Int
            inline get() = 0xCDC27A1F.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): PaymentSavedCredentialsCard {
            val id = stream.readString(true)
            val title = stream.readString(true)
            // If either read returns null, the !! throws NullPointerException instead of building
            // a card.
            return PaymentSavedCredentialsCard(id!!, title!!)
        }
    }
}
