/*
 * Represents a request to accept a phone call, carrying a call reference, a byte array gB and a
 * protocol description. encodeBody writes these three in order, encodedSize predicts their byte
 * count plus the constructor, and the companion reads them back in the same order. decodeResponse
 * hands the reply stream to PhoneCall's decoder.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPhoneCall
import com.mimezo.net.schema.PhoneCallProtocol
import com.mimezo.tgnet.AbstractSerializedData

import java.util.Objects

/**
 * Request that accepts a phone call; the response is decoded as [PhoneCall].
 */
class AcceptCall(
  var peer: InputPhoneCall,
  var gB: ByteArray,
  var protocol: PhoneCallProtocol
) : TlFunctionSingleton {
  /**
   * Builds an instance from no-argument InputPhoneCall and PhoneCallProtocol values and an empty
   * gB.
   */
  constructor() : this(InputPhoneCall(), ByteArray(0), PhoneCallProtocol())
  override fun equals(other: Any?): Boolean {
    if (other !is AcceptCall) return false
    if (peer != other.peer) return false
    // gB is compared by contents, because array == would compare references.
    if (!gB.contentEquals(other.gB)) return false
    if (protocol != other.protocol) return false
    return true
  }

  override val constructor: Int
    get() = 1003664544

  override fun decodeResponse(stream: AbstractSerializedData): PhoneCall {
    return PhoneCall.unsafeDecodeFull(stream) as PhoneCall

  }

  override fun encodeBody(stream: AbstractSerializedData) {
    peer.encodeFull(stream)
    stream.writeByteArray(gB)
    protocol.encodeFull(stream)

  }

  /**
   * Same length-prefix and 4-byte padding rule as for strings; an empty gB takes 0+1=1 byte, rest
   * 1, so 4 bytes.
   */
  override val encodedSize: Int get() {
    var gBSize = gB.size
    gBSize += if (gBSize < 254) 1 else 4
    val rest = gBSize and 3
    gBSize += if (rest == 0) 0 else 4 - rest
    // Constructor, then the fields
    val size = 4 + (peer.encodedSize) + gBSize + (protocol.encodedSize)
    return size

  }

  override fun hashCode(): Int {
    // Uses the content hash of gB to stay consistent with the content-based equals.
    return Objects.hash(peer, gB.contentHashCode(), protocol)

  }

  override fun toString(): String =
    "AcceptCall(peer=$peer, gB=${gB.contentToString()}, protocol=$protocol)"

  companion object : TlMessageDecoder<AcceptCall> {
    override val constructor: Int
      get() = 1003664544

    override fun decodeFull(constructorId: UInt, data: AbstractSerializedData, boxed: Boolean) =
      super.decodeFull(constructorId, data, boxed) as AcceptCall
    override fun unsafeDecodeBody(stream: AbstractSerializedData): AcceptCall {
      val peer_0 = InputPhoneCall.unsafeDecodeFull(stream) as InputPhoneCall
      val gB_0 = stream.readByteArray(true)
      val protocol_0 = PhoneCallProtocol.unsafeDecodeFull(stream) as PhoneCallProtocol
      // If readByteArray returns null, !! throws NullPointerException and no AcceptCall is built.
      return AcceptCall(peer_0,gB_0!!,protocol_0)

    }

    override fun unsafeDecodeFull(data: AbstractSerializedData) = super.unsafeDecodeFull(data) as AcceptCall

    override fun unsafeDecodeFull(constructorId: UInt, data: AbstractSerializedData) =
      super.unsafeDecodeFull(constructorId, data) as AcceptCall

  }

}
