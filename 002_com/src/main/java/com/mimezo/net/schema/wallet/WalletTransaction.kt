/*
 * Serializes a wallet transaction as TL: fixed-width integers, three length-prefixed strings and
 * nested TransactionType and TransactionState values. encodedSize mirrors encodeBody field by
 * field. The companion decoder must read in exactly the write order, because the fields carry no
 * tags.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

// Encoded size of an optional TL string: length prefix plus padding
private fun tlStringSize(value: String?): Int {
  // This helper is private to its file, so it does not clash with the identical one in
  // WalletFull.kt. Strings of 254 bytes or more take a 4-byte prefix, so 300 bytes become 304,
  // which is already a multiple of 4.
  if (value == null) return 0
  var size = TlString.encodedSize(value)
  size += if (size < 254) 1 else 4
  val remainder = size and 3
  return size + (if (remainder == 0) 0 else 4 - remainder)
}

data class WalletTransaction(
  private val id: Long,
  private val merchant: String,
  private val dateTime: Int,
  private val txnType: TransactionType,
  private val txnState: TransactionState,
  private val amount: Long,
  private val desc: String,
  private val currency: String
) : TlType, TlMessage {

  override val constructor: Int get() = 0xAA0AB210.toInt()

  override val encodedSize: Int get() {
    var size = 0
    size += 4 // constructor
    size += 8 // id: Long
    size += tlStringSize(merchant)
    size += 4 // dateTime: Int
    size += txnType.encodedSize
    size += txnState.encodedSize
    size += 8 // amount: Long
    size += tlStringSize(desc)
    size += tlStringSize(currency)
    return size
  }

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt64(id)
    stream.writeString(merchant)
    stream.writeInt32(dateTime)
    txnType.encodeFull(stream)
    txnState.encodeFull(stream)
    stream.writeInt64(amount)
    stream.writeString(desc)
    stream.writeString(currency)
  }

  companion object : TlMessageDecoder<WalletTransaction> {
    override val constructor: Int get() = 0xAA0AB210.toInt()

    override fun unsafeDecodeBody(stream: AbstractSerializedData): WalletTransaction {
      val id = stream.readInt64(true)
      val merchant = stream.readString(true)
      val dateTime = stream.readInt32(true)
      // Nested values are decoded together with their constructor and then cast, so a value of any
      // other type fails the cast.
      val txnType = TransactionType.unsafeDecodeFull(stream) as TransactionType
      val txnState = TransactionState.unsafeDecodeFull(stream) as TransactionState
      val amount = stream.readInt64(true)
      val desc = stream.readString(true)
      val currency = stream.readString(true)

      // The !! calls throw if any of the three strings was read as null.
      return WalletTransaction(id,merchant!!,dateTime,txnType,txnState,amount,desc!!,currency!!)
    }
  }
}
