/*
 * Serializes and deserializes a wallet record in TL binary form. encodedSize predicts the byte
 * count from the same fields that encodeBody writes. The companion decoder reads them back in the
 * same order: a flags word holding blocked, then id, balance, currency and the nested kycStatus.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

// Encoded size of an optional TL string: length prefix plus padding
private fun tlStringSize(value: String?): Int {
  // A null string adds nothing. For example, a 5-byte value gets a 1-byte prefix to make 6, then 2
  // bytes of padding to reach 8.
  if (value == null) return 0
  var size = TlString.encodedSize(value)
  size += if (size < 254) 1 else 4
  val remainder = size and 3
  return size + (if (remainder == 0) 0 else 4 - remainder)
}

data class WalletFull(
  private val id: String,
  private val balance: Long,
  private val currency: String,
  private val blocked: Boolean,
  private val kycStatus: KycStatus
) : TlType, TlMessage {

  override val constructor: Int get() = 0xFCF433CB.toInt()

  override val encodedSize: Int get() {
    var size = 0
    size += 4 // constructor
    size += tlStringSize(id)
    size += 8 // balance: Long
    size += tlStringSize(currency)
    size += 4 // blocked: Boolean
    size += kycStatus.encodedSize
    return size
  }

  override fun encodeBody(stream: AbstractSerializedData) {
    // Bit 0 of the flags word carries blocked, which is why encodedSize counts 4 bytes for a
    // Boolean.
    val flags = (if (blocked) 1 else 0)
    stream.writeInt32(flags)
    stream.writeString(id)
    stream.writeInt64(balance)
    stream.writeString(currency)
    kycStatus.encodeFull(stream)
  }

  companion object : TlMessageDecoder<WalletFull> {
    override val constructor: Int get() = 0xFCF433CB.toInt()

    override fun unsafeDecodeBody(stream: AbstractSerializedData): WalletFull {
      val decodedFlags = stream.readInt32(true)
      val blocked = (decodedFlags and 1) != 0
      val id = stream.readString(true)
      val balance = stream.readInt64(true)
      val currency = stream.readString(true)
      val decodedKycStatus = KycStatus.unsafeDecodeFull(stream) as KycStatus

      // The !! calls throw if readString returned null for id or currency.
      return WalletFull(id!!, balance, currency!!, blocked, decodedKycStatus)
    }
  }
}
