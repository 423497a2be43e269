/*
 * Models an invoice carried as message media and converts it to and from a binary stream.
 * encodeBody writes a flags word, then title, description, the optional photo, the optional
 * receipt id, currency, totalAmount and startParam. The companion's unsafeDecodeBody reads the
 * same fields in the same order and uses the flags to decide whether the two optional fields
 * follow. The encoder, the decoder and encodedSize must stay in step, so adding or moving a field
 * means changing all three.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class MessageMediaInvoice (
	var shippingAddressRequested: Boolean,
	var test: Boolean,
	var title: kotlin.String,
	var description: kotlin.String,
	var photo: WebDocument?,
	var receiptMsgId: kotlin.Int?,
	var currency: kotlin.String,
	var totalAmount: kotlin.Long,
	var startParam: kotlin.String
): MessageMedia {
	override val constructor = -2074799289

	// constructor id and flags, then the fields; totalAmount takes 8 bytes
	override val encodedSize: Int get() = 8 + (photo?.encodedSize ?: 0) + 8 + (receiptMsgId?.let{4}?:0) + Tl { title.encodedSize } + Tl { description.encodedSize } + Tl { currency.encodedSize } + Tl { startParam.encodedSize }

	override fun encodeBody(stream: AbstractSerializedData) = with(Tl) {
		val hasPhoto = photo != null
		val hasReceiptMsgId = receiptMsgId != null
		// Bit 1 marks a photo, 2 shippingAddressRequested, 4 a receipt id and 8 test. For example,
		// a non-test invoice asking for shipping, with a receipt id and no photo, writes 2 or 4 =
		// 6.
		stream.writeInt32((shippingAddressRequested.toIf(2)) or (test.toIf(8)) or (hasPhoto.toIf(1)) or (hasReceiptMsgId.toIf(4)))
		stream.writeString(title)
		stream.writeString(description)
		// The photo is written with encodeFull, which pairs with WebDocument.unsafeDecodeFull in
		// the decoder.
		if (hasPhoto) photo!!.encodeFull(stream)
		if (hasReceiptMsgId) stream.writeInt32(receiptMsgId!!)
		stream.writeString(currency)
		stream.writeInt64(totalAmount)
		stream.writeString(startParam)
	}
	override fun equals(other: kotlin.Any?): kotlin.Boolean {
		if (this === other) return true
		if (other !is MessageMediaInvoice) return false

		if (shippingAddressRequested != other.shippingAddressRequested) return false
		if (test != other.test) return false
		if (title != other.title) return false
		if (description != other.description) return false
		if (photo != other.photo) return false
		if (receiptMsgId != other.receiptMsgId) return false
		if (currency != other.currency) return false
		if (totalAmount != other.totalAmount) return false
		if (startParam != other.startParam) return false
		return true
	}
	override fun hashCode(): kotlin.Int {
		var result = shippingAddressRequested.hashCode()
		result = 31 * result + (test.hashCode())
		result = 31 * result + (title.hashCode())
		result = 31 * result + (description.hashCode())
		// A null photo or receiptMsgId hashes to 0 through Kotlin's nullable hashCode, so absent
		// fields still combine consistently.
		result = 31 * result + (photo.hashCode())
		result = 31 * result + (receiptMsgId.hashCode())
		result = 31 * result + (currency.hashCode())
		result = 31 * result + (totalAmount.hashCode())
		result = 31 * result + (startParam.hashCode())
		return result
	}

	companion object: TlMessageDecoder<MessageMediaInvoice> {
		/**
		 * Must equal the instance constructor value so that decoded objects re-encode under the
		 * same id.
		 */
		override val constructor = -2074799289

		override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageMediaInvoice {
			val flags = stream.readInt32(true)
			val shippingAddressRequested = (flags and 2) != 0
			val test = (flags and 8) != 0
			val hasPhoto = (flags and 1) != 0
			val hasReceiptMsgId = (flags and 4) != 0
			val title = stream.readString(true)
			val description = stream.readString(true)
			// Read only when bit 1 was set; otherwise photo stays null, which also leaves the bit
			// clear on re-encoding.
			val photo = Tl { hasPhoto.toIf { WebDocument.unsafeDecodeFull(stream) } }
			val receiptMsgId = Tl { hasReceiptMsgId.toIf { stream.readInt32(true) } }
			val currency = stream.readString(true)
			val totalAmount = stream.readInt64(true)
			val startParam = stream.readString(true)
			// A null string from the stream makes the !! throw instead of building the object.
			return MessageMediaInvoice(shippingAddressRequested = shippingAddressRequested, test = test, title = title!!, description = description!!, photo = photo, receiptMsgId = receiptMsgId, currency = currency!!, totalAmount = totalAmount, startParam = startParam!!)
		}
	}
}
