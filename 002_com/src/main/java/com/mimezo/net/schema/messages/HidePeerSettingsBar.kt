/*
 * Builds a request that holds a single peer and reads it back through the companion decoder. The
 * reply is read as Bool.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputPeer
import com.mimezo.tgnet.AbstractSerializedData

class HidePeerSettingsBar(
  val peer: InputPeer,
) : TlFunctionSingleton {
  override val constructor: Int
    get() = 1336717624

  override fun decodeResponse(stream: AbstractSerializedData): Bool {
    return Bool.unsafeDecodeFull(stream)
  }

  override val encodedSize: Int
    get() {
      // There is no flags word in this message, so the fixed part is only the 4-byte constructor.
      var size = 4 // constructor
      size += peer.encodedSize // peer
      return size
    }

  override fun encodeBody(stream: AbstractSerializedData) {
    // The body is just the peer with its own constructor, which is why the size counts
    // peer.encodedSize in full.
    peer.encodeFull(stream) // peer
  }

  override fun hashCode(): Int {
    var result = peer.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HidePeerSettingsBar) return false
    if (peer != other.peer) return false
    return true
  }

  override fun toString() = "HidePeerSettingsBar(peer=$peer)"

  companion object : TlMessageDecoder<HidePeerSettingsBar> {
    override val constructor: Int
      get() = 1336717624

    override fun unsafeDecodeBody(stream: AbstractSerializedData): HidePeerSettingsBar {
      // The decoder reads nothing before the peer, matching encodeBody.
      val peer = InputPeer.unsafeDecodeFull(stream) // peer
      return HidePeerSettingsBar(
        peer = peer,
      )
    }
  }
}
