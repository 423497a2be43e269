/*
 * Holds one payment receipt and converts it to and from the TL wire format. encodedSize,
 * encodeBody and the companion's unsafeDecodeBody each walk the fields in the same fixed order. A
 * leading flags word records which of the four optional fields (info, shipping, photo, tipAmount)
 * are present, so an absent field takes no bytes. The users list is written as a TL vector: a
 * vector constructor, a count, then each element. The private encodedStringSize helper gives the
 * padded byte size of each string field for the size total.
 */
package com.mimezo.net.schema.payments

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Invoice
import com.mimezo.net.schema.PaymentRequestedInfo
import com.mimezo.net.schema.ShippingOption
import com.mimezo.net.schema.User
import com.mimezo.net.schema.WebDocument
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Payment receipt.
 * @param date Date
 * @param botId Bot ID
 * @param providerId Provider ID
 * @param title Title
 * @param description Description
 * @param photo Photo
 * @param invoice Invoice
 * @param info Info
 * @param shipping Shipping option
 * @param tipAmount Tip
 * @param currency Currency
 * @param totalAmount Total amount
 * @param credentialsTitle Credentials title
 * @param users Users
 */
public class PaymentReceipt(
  public var date: Int,
  public var botId: Long,
  public var providerId: Long,
  public var title: String,
  public var description: String,
  public var photo: WebDocument?,
  public var invoice: Invoice,
  public var info: PaymentRequestedInfo?,
  public var shipping: ShippingOption?,
  public var tipAmount: Long?,
  public var currency: String,
  public var totalAmount: Long,
  public var credentialsTitle: String,
  public var users: ArrayList<TlMessage>,
) : TlType, TlMessage {
  /**
   * Structural equality over every field; users is compared element by element through ArrayList
   * equality.
   */
  override public fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PaymentReceipt) return false

    if (date != other.date) return false
    if (botId != other.botId) return false
    if (providerId != other.providerId) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (photo != other.photo) return false
    if (invoice != other.invoice) return false
    if (info != other.info) return false
    if (shipping != other.shipping) return false
    if (tipAmount != other.tipAmount) return false
    if (currency != other.currency) return false
    if (totalAmount != other.totalAmount) return false
    if (credentialsTitle != other.credentialsTitle) return false
    if (users != other.users) return false

    return true
  }

  /**
   * Standard 31-multiplier hash over the same fields as equals, with each null optional adding 0,
   * so equal receipts hash alike.
   */
  override public fun hashCode(): Int {
    var result = date
    result = 31 * result + botId.hashCode()
    result = 31 * result + providerId.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + description.hashCode()
    result = 31 * result + (photo?.hashCode() ?: 0)
    result = 31 * result + invoice.hashCode()
    result = 31 * result + (info?.hashCode() ?: 0)
    result = 31 * result + (shipping?.hashCode() ?: 0)
    result = 31 * result + (tipAmount?.hashCode() ?: 0)
    result = 31 * result + currency.hashCode()
    result = 31 * result + totalAmount.hashCode()
    result = 31 * result + credentialsTitle.hashCode()
    result = 31 * result + users.hashCode()
    return result
  }

  override public fun toString(): String = "PaymentReceipt(date=$date, botId=$botId, providerId=$providerId, title=$title, description=$description, photo=$photo, invoice=$invoice, info=$info, shipping=$shipping, tipAmount=$tipAmount, currency=$currency, totalAmount=$totalAmount, credentialsTitle=$credentialsTitle, users=$users)"

  override public val constructor: Int = 1891958275

  override public val encodedSize: Int
    get() {
      // Starts at 4 for the constructor id; the total must match the bytes encodeFull writes, so
      // any field added to encodeBody needs a matching term here.
      var size = 4

      size += 4 // flags

      size += 4 // date

      size += 8 // botId

      size += 8 // providerId

      size += encodedStringSize(title)

      size += encodedStringSize(description)

      // Optional fields add nothing when null, matching the flags that make encodeBody skip them.
      size += photo?.encodedSize ?: 0

      size += invoice.encodedSize

      size += info?.encodedSize ?: 0

      size += shipping?.encodedSize ?: 0

      size += if (tipAmount != null) 8 else 0

      size += encodedStringSize(currency)

      size += 8 // totalAmount

      size += encodedStringSize(credentialsTitle)

      size += 8 // vector constructor and count
      for (user in users) {
        size += user.encodedSize
      }

      return size
    }

  override public fun encodeBody(stream: AbstractSerializedData) {
    // Bits are info 1, shipping 2, photo 4 and tipAmount 8; for example, info and tipAmount
    // present with the rest null gives 1 or 8 = 9.
    val flags = (if (info != null) 1 else 0) or
      (if (shipping != null) 2 else 0) or
      (if (photo != null) 4 else 0) or
      (if (tipAmount != null) 8 else 0)
    stream.writeInt32(flags)

    stream.writeInt32(date)

    stream.writeInt64(botId)

    stream.writeInt64(providerId)

    stream.writeString(title)

    stream.writeString(description)

    // Optional objects follow in the order photo, invoice, info, shipping, tip, which differs from
    // bit order; the decoder reads them in this same order, so reordering either side breaks the
    // other.
    photo?.let { it.encodeFull(stream) }

    invoice.encodeFull(stream)

    info?.let { it.encodeFull(stream) }

    shipping?.let { it.encodeFull(stream) }

    tipAmount?.let { stream.writeInt64(it) }

    stream.writeString(currency)

    stream.writeInt64(totalAmount)

    stream.writeString(credentialsTitle)

    // vector constructor, count, then the elements
    stream.writeInt32(481674261)
    // The count written must equal the number of elements that follow, since the decoder loops
    // exactly that many times.
    stream.writeInt32(users.size)
    for (user in users) {
      user.encodeFull(stream)
    }
  }

  public companion object : TlMessageDecoder<PaymentReceipt> {
    override public val constructor: Int = 1891958275

    override public fun unsafeDecodeBody(stream: AbstractSerializedData): PaymentReceipt {
      // Flags are read first because they decide which optional fields exist further on in the
      // stream.
      val flags = stream.readInt32(true)
      val hasInfo = (flags and 0x00000001) != 0
      val hasShipping = (flags and 0x00000002) != 0
      val hasPhoto = (flags and 0x00000004) != 0
      val hasTipAmount = (flags and 0x00000008) != 0

      val date = stream.readInt32(true)

      val botId = stream.readInt64(true)

      val providerId = stream.readInt64(true)

      val title = stream.readString(true)

      val description = stream.readString(true)

      // Each optional field is read only when its flag bit is set; otherwise nothing is consumed
      // and the property stays null.
      val photo = if (hasPhoto) WebDocument.unsafeDecodeFull(stream) else null

      val invoice = Invoice.unsafeDecodeFull(stream)

      val info = if (hasInfo) PaymentRequestedInfo.unsafeDecodeFull(stream) else null

      val shipping = if (hasShipping) ShippingOption.unsafeDecodeFull(stream) else null

      val tipAmount = if (hasTipAmount) stream.readInt64(true) else null

      val currency = stream.readString(true)

      val totalAmount = stream.readInt64(true)

      val credentialsTitle = stream.readString(true)

      // vector constructor, count, then the elements
      val vectorConstructor = stream.readInt32(true)
      // Any other word here means the stream is not at a vector, so decoding stops with
      // UnknownConstructor listing the expected id.
      if (vectorConstructor != 481674261) {
        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
      }
      val count = stream.readInt32(true)
      val users = ArrayList<TlMessage>()
      // Each element is decoded as a User; a count of zero or less leaves the list empty.
      for (index in 0 until count) {
        users.add(User.unsafeDecodeFull(stream))
      }

      return PaymentReceipt(
        date = date,
        botId = botId,
        providerId = providerId,
        title = title,
        description = description,
        photo = photo,
        invoice = invoice,
        info = info,
        shipping = shipping,
        tipAmount = tipAmount,
        currency = currency,
        totalAmount = totalAmount,
        credentialsTitle = credentialsTitle,
        users = users,
      )
    }
  }
}

/**
 * Size of a TL string: length prefix, bytes and padding.
 */
private fun encodedStringSize(value: String): Int {
  var length = TlString.encodedSize(value)
  // Lengths under 254 use a single prefix byte; longer ones take 4 bytes of prefix.
  if (length < 254) {
    length += 1
  } else {
    length += 4
  }
  // Pads the total up to a multiple of 4: a reported length of 10 becomes 11 with its prefix, 11
  // and 3 is 3, so 1 byte of padding gives 12.
  var padding = length and 3
  if (padding != 0) {
    padding = 4 - padding
  }
  return length + padding
}
