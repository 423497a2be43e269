/*
 * Encodes a user peer as a fixed 16-byte TL record made of the constructor, a 32-bit userId and a
 * 64-bit accessHash, which the companion decodes in the same order.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class WalletPeerUser(
  val userId: Int,
  val accessHash: Long
) : WalletPeer {

  override val constructor: Int get() = 0x8C132A3D.toInt()

  override val encodedSize: Int get() {
    var size = 0
    size += 4 // constructor
    size += 4 // userId: Int
    size += 8 // accessHash: Long
    return size
  }

  /**
   * Writes only the body, so the 4 constructor bytes counted in encodedSize are not written here.
   */
  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt32(userId)
    stream.writeInt64(accessHash)
  }

  companion object : TlMessageDecoder<WalletPeerUser> {
    override val constructor: Int get() = 0x8C132A3D.toInt()

    override fun unsafeDecodeBody(stream: AbstractSerializedData): WalletPeerUser {
      val userId = stream.readInt32(true)
      val accessHash = stream.readInt64(true)

      return WalletPeerUser(userId, accessHash)
    }
  }
}
