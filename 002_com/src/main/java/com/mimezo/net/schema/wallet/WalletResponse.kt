/*
 * Wraps an optional Wallet in a TL response whose flags word tells the decoder whether a wallet
 * follows.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class WalletResponse(
  val wallet: Wallet?
) : GetWalletResponse {

  override val constructor: Int get() = 0x61C64876.toInt()

  override val encodedSize: Int get() {
    var size = 0
    size += 4 // constructor
    size += 4 // flags
    // With no wallet the size is 8: the constructor plus the flags.
    size += wallet?.encodedSize ?: 0
    return size
  }

  override fun encodeBody(stream: AbstractSerializedData) {
    val flags = (if (wallet != null) 1 else 0)
    stream.writeInt32(flags)
    wallet?.encodeFull(stream)
  }

  companion object : TlMessageDecoder<WalletResponse> {
    override val constructor: Int get() = 0x61C64876.toInt()

    override fun unsafeDecodeBody(stream: AbstractSerializedData): WalletResponse {
      val decodedFlags = stream.readInt32(true)
      val hasWallet = (decodedFlags and 1) != 0
      // When bit 0 is clear, nothing follows the flags, so the stream is left just after them.
      val decodedWallet = if (hasWallet) Wallet.unsafeDecodeFull(stream) as Wallet else null

      return WalletResponse(decodedWallet)
    }
  }
}
