/*
 * Carries a wallet transfer as message media: a transfer id, a 64-bit amount, a currency string
 * and a nested TransactionType. encodeBody writes these fields in order and hands the last to the
 * nested type's encodeFull. The companion decoder must read them back in exactly that order,
 * because the stream carries no field markers. encodedSize adds the padded string sizes to the
 * fixed part and the nested part.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.wallet.TransactionType
import com.mimezo.tgnet.AbstractSerializedData

class MessageMediaWalletTransaction (
  private var transferId: String,
  private var amount: Long,
  private var currency: String,
  private var transactionType: TransactionType,
): MessageMedia {
  override val encodedSize: Int get() {
    // TL string size: length prefix (1 or 4 bytes) plus alignment padding
    fun stringSize(value: String): Int {
      var size = TlString.encodedSize(value)
      size += if (size < 254) 1 else 4
      val padding = size and 3
      return size + (if (padding == 0) 0 else 4 - padding)
    }
    // The 12 is the 8-byte amount plus 4 bytes. The nested type adds its own encodedSize because
    // it is written with encodeFull, not just its body.
    return stringSize(transferId) +
        12 + stringSize(currency) + transactionType.encodedSize
  }

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeString(transferId)
    stream.writeInt64(amount)
    stream.writeString(currency)
    transactionType.encodeFull(stream)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MessageMediaWalletTransaction) return false
    if (transferId != other.transferId) return false
    if (amount != other.amount) return false
    if (currency != other.currency) return false
    if (transactionType != other.transactionType) return false

    return true
  }

  override fun hashCode(): Int {
    var result = transferId.hashCode()
    result = 31 * result + amount.hashCode()
    result = 31 * result + currency.hashCode()
    result = 31 * result + transactionType.hashCode()
    return result
  }

  override fun toString(): String {
    return "MessageMediaWalletTransaction(transferId=$transferId, amount=$amount, currency=$currency, transactionType=$transactionType)"
  }

  override val constructor: Int
    get() = -1787109423

  companion object: TlMessageDecoder<MessageMediaWalletTransaction> {
    override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageMediaWalletTransaction {
      // The nested transaction type is decoded through its full decoder and then cast, so a
      // decoded value that is not a TransactionType throws a ClassCastException.
      return MessageMediaWalletTransaction(
        stream.readString(true),
        stream.readInt64(true),
        stream.readString(true),
        TransactionType.unsafeDecodeFull(stream) as TransactionType,
      )
    }

    override val constructor: Int get() {
      return -1787109423
    }
  }
}
