/*
 * Carries card credentials as five TL strings and serializes them with no other fields.
 * encodedSize adds each string's prefixed, 4-byte-aligned length to a 4-byte base, matching what
 * encodeBody writes. The companion decoder reads the strings back in the identical order and
 * requires each one to be non-null.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

public class CardCredentialsData(
  public val cardNo: String,
  public val nameOnCard: String,
  public val cardExpiryDate: String,
  public val cvv: String,
  public val iban: String,
) : TlType,
    TlMessage {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CardCredentialsData) return false
    if (cardNo != other.cardNo) return false
    if (nameOnCard != other.nameOnCard) return false
    if (cardExpiryDate != other.cardExpiryDate) return false
    if (cvv != other.cvv) return false
    if (iban != other.iban) return false
    return true
  }

  public override fun hashCode(): Int {
    // Combines the five strings in declaration order with the usual multiply-by-31 step,
    // consistent with equals comparing the same five fields.
    var result: Int = cardNo.hashCode()
    result = 31 * result + nameOnCard.hashCode()
    result = 31 * result + cardExpiryDate.hashCode()
    result = 31 * result + cvv.hashCode()
    result = 31 * result + iban.hashCode()
    return result
  }

  public override fun toString(): String = "CardCredentialsData(cardNo=$cardNo, nameOnCard=$nameOnCard, cardExpiryDate=$cardExpiryDate, cvv=$cvv, iban=$iban)"

  public override val constructor: Int = 1175427444

  public override val encodedSize: Int
    get() {
      // Base of 4 bytes; unlike Card there is no Int32 field, so nothing else is fixed-size.
      var size = 4
      // TL string: length prefix (1 byte below 254, else 4) plus padding
      var cardNoSize = TlString.encodedSize(this.cardNo)
      cardNoSize += if (cardNoSize < 254) 1 else 4
      val cardNoPadding = cardNoSize and 3
      // Padding rounds each string up to a multiple of 4: an empty string is 0+1=1 byte, so 3
      // padding bytes make 4.
      size += cardNoSize + if (cardNoPadding == 0) 0 else 4 - cardNoPadding
      var nameOnCardSize = TlString.encodedSize(this.nameOnCard)
      nameOnCardSize += if (nameOnCardSize < 254) 1 else 4
      val nameOnCardPadding = nameOnCardSize and 3
      size += nameOnCardSize + if (nameOnCardPadding == 0) 0 else 4 - nameOnCardPadding
      var cardExpiryDateSize = TlString.encodedSize(this.cardExpiryDate)
      cardExpiryDateSize += if (cardExpiryDateSize < 254) 1 else 4
      val cardExpiryDatePadding = cardExpiryDateSize and 3
      size += cardExpiryDateSize +
          if (cardExpiryDatePadding == 0) 0 else 4 - cardExpiryDatePadding
      var cvvSize = TlString.encodedSize(this.cvv)
      cvvSize += if (cvvSize < 254) 1 else 4
      val cvvPadding = cvvSize and 3
      size += cvvSize + if (cvvPadding == 0) 0 else 4 - cvvPadding
      var ibanSize = TlString.encodedSize(this.iban)
      ibanSize += if (ibanSize < 254) 1 else 4
      val ibanPadding = ibanSize and 3
      // Strings of 254 bytes or more switch to a 4-byte prefix, e.g. 300 bytes become 304, already
      // aligned, so no padding is added.
      size += ibanSize + if (ibanPadding == 0) 0 else 4 - ibanPadding
      return size
    }

  public override fun encodeBody(stream: AbstractSerializedData): Unit {
    // Write order is the wire layout; unsafeDecodeBody relies on exactly this sequence.
    stream.writeString(cardNo)
    stream.writeString(nameOnCard)
    stream.writeString(cardExpiryDate)
    stream.writeString(cvv)
    stream.writeString(iban)
  }

  public companion object : TlMessageDecoder<CardCredentialsData> {
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): CardCredentialsData {
      val cardNo = stream.readString(true)
      val nameOnCard = stream.readString(true)
      val cardExpiryDate = stream.readString(true)
      val cvv = stream.readString(true)
      val iban = stream.readString(true)
      // Any null returned by readString fails here with a NullPointerException before an object
      // exists.
      return CardCredentialsData(cardNo!!, nameOnCard!!, cardExpiryDate!!, cvv!!, iban!!)
    }

    public override val constructor: Int = 1175427444
  }
}
