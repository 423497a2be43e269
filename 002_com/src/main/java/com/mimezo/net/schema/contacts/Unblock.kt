/*
 * Builds the request that unblocks one peer. Its body is only the peer's full encoding, and the
 * reply is decoded as a Bool.
 */
package com.mimezo.net.schema.contacts

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Request that unblocks the given peer; the response is a Bool.
 */
public data class Unblock(
  public var id: InputPeer,
) : TlFunctionSingleton {
  /**
   * The no-argument form starts with InputPeerNull as the peer.
   */
  public constructor() : this(InputPeerNull)

  override val encodedSize: Int
    get() {
      var size = 0
      val peer = run {
        val schema = Tl
        id
      }
      // 4 bytes for this request's constructor id, then the peer's own encoded size.
      size += 4
      size += peer.encodedSize
      return size
    }

  override fun decodeResponse(stream: AbstractSerializedData): Bool {
    val schema = Bool
    return schema.unsafeDecodeFull(stream)
  }

  override fun encodeBody(stream: AbstractSerializedData) {
    val peer = run {
      val schema = Tl
      id
    }
    peer.encodeFull(stream)
  }

  override val constructor: Int
    get() = -1096393392

  public companion object : TlMessageDecoder<Unblock> {
    override val constructor: Int
      get() = -1096393392

    /**
     * Mirrors encodeBody: the body holds the peer alone, decoded as an InputPeer.
     */
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): Unblock {
      val _id = run {
        val schema = InputPeer
        val peer = schema.unsafeDecodeFull(stream)
        peer
      }
      return Unblock(
        id = _id,
      )
    }
  }
}
