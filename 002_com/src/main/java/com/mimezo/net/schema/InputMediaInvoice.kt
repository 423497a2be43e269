package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Arrays
import java.util.Objects

/**
 * The constructor represents an invoice.
 *
 * @property title Product title.
 * @property description Product description.
 * @property photo Product photo for the invoice, if any.
 * @property invoice The actual invoice.
 * @property payload The invoice payload.
 * @property provider Payments provider token.
 * @property providerData JSON data about the invoice, shared with the payment provider.
 * @property startParam Start parameter, if any.
 */
data class InputMediaInvoice(
	private val title: String,

	private val description: String,

	private val photo: InputWebDocument?,

	private val invoice: Invoice,

	private val payload: ByteArray,

	private val provider: String,

	private val providerData: DataJSON,

	private val startParam: String?
) : InputMedia {
	override val constructor get() = InputMediaInvoice.constructor

	override val encodedSize: Int
		get() = 4 + //flags
			4 + (photo?.encodedSize ?: 0) +
			(startParam?.let { paddedSize(TlString.encodedSize(it)) } ?: 0) +
			paddedSize(TlString.encodedSize(title)) +
			paddedSize(TlString.encodedSize(description)) +
			invoice.encodedSize +
			paddedSize(payload.size) +
			paddedSize(TlString.encodedSize(provider)) +
			providerData.encodedSize

	override fun encodeBody(stream: AbstractSerializedData) {
		// Bit 1 marks photo and bit 2 marks startParam; the decoder reads an optional field only
		// when its bit is set, so flags and written fields must agree.
		val flags = (if (photo != null) 1 else 0) or
			(if (startParam != null) 2 else 0)

		stream.writeInt32(flags)
		stream.writeString(title)
		stream.writeString(description)
		// Write order must match unsafeDecodeBody exactly: photo sits between description and
		// invoice, and startParam comes last.
		photo?.encodeFull(stream)
		invoice.encodeFull(stream)
		stream.writeByteArray(payload)
		stream.writeString(provider)
		providerData.encodeFull(stream)
		startParam?.let(stream::writeString)
	}

	/**
	 * Overridden because data-class equality compares a ByteArray by reference; here payload is
	 * compared by content.
	 */
	override fun equals(other: Any?): Boolean {
		return other is InputMediaInvoice &&
			title == other.title &&
			description == other.description &&
			photo == other.photo &&
			invoice == other.invoice &&
			Arrays.equals(payload, other.payload) &&
			provider == other.provider &&
			providerData == other.providerData &&
			startParam == other.startParam
	}

	override fun hashCode(): Int {
		// Arrays.hashCode keeps the hash consistent with the content-based equals.
		return Objects.hash(title, description, photo, invoice, Arrays.hashCode(payload), provider, providerData, startParam)
	}

	companion object : TlMessageDecoder<InputMediaInvoice> {
		/**
		 * Exceeds Int.MAX_VALUE; toInt() keeps the low 32 bits.
		 */
		override val constructor = 0xD9799874.toInt()

		override fun unsafeDecodeBody(stream: AbstractSerializedData): InputMediaInvoice {
			// Flags come first because they decide whether photo and startParam are present in the
			// stream.
			val flags = stream.readInt32(true)
			val f0 = (flags and 1) != 0
			val f1 = (flags and 2) != 0

			val title = stream.readString(true)!!
			val description = stream.readString(true)!!
			val photo = if (f0) InputWebDocument.unsafeDecodeFull(stream) else null
			val invoice = Invoice.unsafeDecodeFull(stream)
			val payload = stream.readByteArray(true)!!
			val provider = stream.readString(true)!!
			val providerData = DataJSON.unsafeDecodeFull(stream)
			val startParam = if (f1) stream.readString(true) else null

			return InputMediaInvoice(title, description, photo, invoice, payload, provider, providerData, startParam)
		}
	}
}

/**
 * Encoded size of a string or byte array with [length] content bytes, including its length prefix and padding.
 */
private fun paddedSize(length: Int): Int {
	// One-byte prefix under 254 bytes, four-byte prefix otherwise.
	val size = if (length < 254) length + 1 else length + 4
	val remainder = size and 3

	return size + if (remainder == 0) 0 else 4 - remainder
}
