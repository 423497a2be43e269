/*
 * Represents a join request made on behalf of a peer, with the peer's encodeFull output nested in
 * its own body. Decoding hands the stream to InputPeer's full decoder, and equality, hashing and
 * toString all defer to the peer.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class InputGroupCallJoinRequestUser(
  public var peer: InputPeer,
) : InputGroupCallJoinRequest {

  /**
   * Four bytes are added for this request's own constructor id. For example, a peer whose
   * encodedSize is 12 gives 16.
   */
  override val encodedSize: Int
    get() = peer.encodedSize + 4

  override val constructor: Int
    get() = CONSTRUCTOR

  override fun encodeBody(stream: AbstractSerializedData): Unit {
    peer.encodeFull(stream)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InputGroupCallJoinRequestUser) return false
    if (peer != other.peer) return false
    return true
  }

  override fun hashCode(): Int {
    return peer.hashCode()
  }

  override fun toString(): String =  "InputGroupCallJoinRequestUser(peer=$peer)"

  public companion object : TlMessageDecoder<InputGroupCallJoinRequestUser> {
    public const val CONSTRUCTOR: Int = 0x15221073

    override val constructor: Int
      get() = CONSTRUCTOR

    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputGroupCallJoinRequestUser =
        InputGroupCallJoinRequestUser(
        peer = InputPeer.unsafeDecodeFull(stream)
    )
  }
}
