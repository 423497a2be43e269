/*
 * Request that sets a chat's description. encodeBody writes the peer and then the about string,
 * encodedSize predicts that length, and the companion decodes the same two fields in the same
 * order. The response is read by decodeResponse as a Bool.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Method for editing chat description
 *
 * @property peer Chat
 * @property about Description
 */
public class EditChatAbout(
  public var peer: InputPeer,
  public var about: String,
) : TlFunctionSingleton {
  /**
   * Both fields are var, so a caller can build with no arguments and assign peer and about
   * afterwards.
   */
  public constructor() : this(InputPeerNull, "")

  override fun encodeBody(stream: AbstractSerializedData) {
    peer.encodeFull(stream)
    stream.writeString(about)
  }
  override val encodedSize: Int get() {
    var size = 0
    size += peer.encodedSize
    // These 4 bytes are not written by encodeBody, the same 4-byte surplus seen in the other sizes
    // in this package.
    size += 4
    // string length prefix plus extra bytes depending on alignment
    var aboutSize = TlString.encodedSize(about)
    // The length prefix takes 1 byte below 254 and 4 bytes otherwise, and the total is then padded
    // to a multiple of 4. Example: 5 becomes 6, remainder 2, so 8 bytes; 300 becomes 304 with no
    // padding.
    aboutSize += if (aboutSize < 254) 1 else 4
    val remainder = aboutSize and 3
    size += aboutSize + (if (remainder != 0) 4 - remainder else 0)
    return size
  }
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EditChatAbout) return false
    if (peer != other.peer) return false
    if (about != other.about) return false
    return true
  }
  override fun hashCode(): Int {
    var result = peer.hashCode()
    result = 31 * result + about.hashCode()
    return result
  }
  override val constructor: Int get() = -554301545
  override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.Companion.unsafeDecodeFull(stream)
  override fun toString(): String = "EditChatAbout(peer=$peer, about=$about)"
  public companion object : TlMessageDecoder<EditChatAbout> {
    override val constructor: Int get() = -554301545
    override fun unsafeDecodeBody(stream: AbstractSerializedData): EditChatAbout {
      val peer = InputPeer.Companion.unsafeDecodeFull(stream)
      // If readString returns null, !! throws NullPointerException and decoding stops.
      val about = stream.readString(true)!!
      return EditChatAbout(peer, about)
    }
  }
}
