/*
 * Decodes a WalletPeer by its constructor number, routing only WalletPeerUser's constructor to its
 * body decoder and throwing UnknownConstructor for anything else.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface WalletPeer : TlType, TlMessage {
  companion object : TlDecoder<WalletPeer> {
    /**
     * The unsigned constructor is converted to Int so it can match the signed constants.
     */
    override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): WalletPeer = when (constructor.toInt()) {
      WalletPeerUser.constructor -> WalletPeerUser.unsafeDecodeBody(stream)
      else -> throw UnknownConstructor(constructor, intArrayOf())
    }
  }
}
