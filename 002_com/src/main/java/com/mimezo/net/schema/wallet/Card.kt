/*
 * Holds one wallet card and converts it to and from the TL byte stream. encodedSize predicts the
 * byte count that encodeBody produces by summing the padded strings, the Int32 created value and
 * the nested status and type. The companion decoder reads the same fields in the same order and
 * rebuilds the card. Equality and hashing compare all five fields.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

public class Card(
  public val maskedCardNumber: String,
  public val created: Int,
  public val expiryDate: String,
  public val cardStatus: com.mimezo.net.schema.wallet.CardStatus,
  public val cardType: com.mimezo.net.schema.wallet.CardType,
) : TlType,
    TlMessage {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Card) return false
    if (maskedCardNumber != other.maskedCardNumber) return false
    if (created != other.created) return false
    if (expiryDate != other.expiryDate) return false
    if (cardStatus != other.cardStatus) return false
    if (cardType != other.cardType) return false
    return true
  }

  public override fun hashCode(): Int {
    var result: Int = maskedCardNumber.hashCode()
    result = 31 * result + created
    result = 31 * result + expiryDate.hashCode()
    result = 31 * result + cardStatus.hashCode()
    result = 31 * result + cardType.hashCode()
    return result
  }

  public override fun toString(): String = "Card(maskedCardNumber=$maskedCardNumber, created=$created, expiryDate=$expiryDate, cardStatus=$cardStatus, cardType=$cardType)"

  public override val constructor: Int = 1837591591

  public override val encodedSize: Int
    get() {
      // Starts at 8: the 4 bytes every type here counts beyond its body, plus 4 for the Int32
      // created.
      var size = 8
      // TL string: length prefix (1 byte below 254, else 4) plus padding
      var maskedCardNumberSize = TlString.encodedSize(this.maskedCardNumber)
      // The prefix choice uses the raw length: a 5-byte number gives 5+1=6, padded by 2 to 8; a
      // 254-byte number gives 258, padded to 260.
      maskedCardNumberSize += if (maskedCardNumberSize < 254) 1 else 4
      val maskedCardNumberPadding = maskedCardNumberSize and 3
      size += maskedCardNumberSize +
          if (maskedCardNumberPadding == 0) 0 else 4 - maskedCardNumberPadding
      var expiryDateSize = TlString.encodedSize(this.expiryDate)
      expiryDateSize += if (expiryDateSize < 254) 1 else 4
      val expiryDatePadding = expiryDateSize and 3
      size += expiryDateSize + if (expiryDatePadding == 0) 0 else 4 - expiryDatePadding
      // Nested values are written with encodeFull, so their own encodedSize is added whole rather
      // than recomputed here.
      size += this.cardStatus.encodedSize
      size += this.cardType.encodedSize
      return size
    }

  public override fun encodeBody(stream: AbstractSerializedData): Unit {
    stream.writeString(maskedCardNumber)
    stream.writeInt32(created)
    stream.writeString(expiryDate)
    cardStatus.encodeFull(stream)
    cardType.encodeFull(stream)
  }

  public companion object : TlMessageDecoder<com.mimezo.net.schema.wallet.Card> {
    public override fun unsafeDecodeBody(stream: AbstractSerializedData):
        com.mimezo.net.schema.wallet.Card {
      // Reads must follow encodeBody's order exactly; any reordering shifts every later field.
      val maskedCardNumber = stream.readString(true)
      val created = stream.readInt32(true)
      val expiryDate = stream.readString(true)
      val cardStatus =
          com.mimezo.net.schema.wallet.CardStatus.unsafeDecodeFull(stream)
      val cardType = com.mimezo.net.schema.wallet.CardType.unsafeDecodeFull(stream)
      // The !! turns a null string from readString into a NullPointerException instead of a card.
      return com.mimezo.net.schema.wallet.Card(maskedCardNumber!!, created, expiryDate!!,
          cardStatus, cardType)
    }

    public override val constructor: Int = 1837591591
  }
}
