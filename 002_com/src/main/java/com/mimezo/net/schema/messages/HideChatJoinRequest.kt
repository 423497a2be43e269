/*
 * Builds a request with an approved flag, a peer and a user, and reads it back through the
 * companion decoder in the same order: flags, peer, then user. Neither object field is optional,
 * so the encoded size is the 8-byte header plus the sizes of the two nested objects. The fields
 * are var, so they can be set after the object is built with no arguments. The reply is read as
 * Updates.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.net.schema.InputUser
import com.mimezo.net.schema.InputUserNull
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

class HideChatJoinRequest(
  var approved: Boolean,
  var peer: InputPeer,
  var userId: InputUser,
) : TlFunctionSingleton {
  /**
   * The no-argument constructor sets approved to false and fills peer and userId with
   * InputPeerNull and InputUserNull, so callers can fill the fields in later.
   */
  constructor() : this(
    approved = false,
    peer = InputPeerNull,
    userId = InputUserNull,
  )

  override val constructor: Int
    get() = 2145904661

  override fun decodeResponse(stream: AbstractSerializedData): Updates {
    return Updates.unsafeDecodeFull(stream)
  }

  override val encodedSize: Int
    get() {
      // The size is 4 bytes for the constructor plus 4 bytes for the flags word. This class has no
      // optional string, so there is no length or padding step.
      var size = 8 // constructor + flags
      size += peer.encodedSize // peer
      size += userId.encodedSize // userId
      return size
    }

  override fun encodeBody(stream: AbstractSerializedData) {
    // Only bit 0 is used here, so the flags word is 1 when approved is true and 0 when it is
    // false.
    stream.writeInt32(if (approved) 1 else 0) // flags
    peer.encodeFull(stream) // peer
    userId.encodeFull(stream) // userId
  }

  /**
   * The hash is built from var fields, so changing a field later gives a different hash for the
   * same object.
   */
  override fun hashCode(): Int {
    var result = approved.hashCode()
    result = 31 * result + peer.hashCode()
    result = 31 * result + userId.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HideChatJoinRequest) return false
    if (approved != other.approved) return false
    if (peer != other.peer) return false
    if (userId != other.userId) return false
    return true
  }

  override fun toString() = "HideChatJoinRequest(approved=$approved, peer=$peer, userId=$userId)"

  companion object : TlMessageDecoder<HideChatJoinRequest> {
    override val constructor: Int
      get() = 2145904661

    override fun unsafeDecodeBody(stream: AbstractSerializedData): HideChatJoinRequest {
      val flags = stream.readInt32(true) // flags bits
      val approved = (flags and 1) != 0 // approved
      val peer = InputPeer.unsafeDecodeFull(stream) // peer
      val userId = InputUser.unsafeDecodeFull(stream) // userId
      return HideChatJoinRequest(
        approved = approved,
        peer = peer,
        userId = userId,
      )
    }
  }
}
