/*
 * Pairs a peer with its settings as an update. encodeBody writes both in full, peer first, and
 * unsafeDecodeBody must read them in that same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class UpdatePeerSettings(
  var peer: Peer,
  var settings: PeerSettings,
) : Update {
  override val constructor: Int
    get() = 1786671974

  override fun encodeBody(stream: AbstractSerializedData) {
    peer.encodeFull(stream)
    settings.encodeFull(stream)
  }

  /**
   * The leading 4 is this type's own constructor id, and the two fields add their full encoded
   * sizes.
   */
  override val encodedSize: Int get() = 4 + peer.encodedSize + settings.encodedSize

  companion object : TlMessageDecoder<UpdatePeerSettings> {
    override val constructor: Int
      get() = 1786671974

    override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdatePeerSettings {
      val peer = Peer.unsafeDecodeFull(stream)
      val settings = PeerSettings.unsafeDecodeFull(stream)
      return UpdatePeerSettings(peer, settings)
    }
  }
}
