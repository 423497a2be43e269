/*
 * Models a call that takes a peer and a 64-bit import id, and whose reply is decoded as Bool.
 * encodeBody writes the peer and then the id, and the companion's unsafeDecodeBody reads them back
 * in that order. encodedSize adds the peer's size, 4 for the constructor int and 8 for the long.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData

public class StartHistoryImport(
  public var peer: InputPeer,
  public var importId: Long
) : TlFunctionSingleton {
  public constructor() : this(InputPeerNull, 0L)

  public override val constructor: Int
    get() = -1271008444

  public override val encodedSize: Int get() = Tl {
    var size_0 = 0
    size_0 += peer.encodedSize()
    size_0 += 4
    size_0 += 8
    return@Tl size_0
  }

  public override fun encodeBody(stream: AbstractSerializedData): Unit {
    peer.encodeFull(stream)
    stream.writeInt64(importId)
  }

  public override fun decodeResponse(stream: AbstractSerializedData): Bool =
      Bool.unsafeDecodeFull(stream)

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StartHistoryImport) return false
    if (this.peer != other.peer) return false
    if (this.importId != other.importId) return false
    return true
  }

  /**
   * Combines the fields in order. With a peer hash of 2 and an importId of 5 (whose Long hash is
   * 5), the result is (0*31+2)*31+5 = 67. Both fields are var, so changing one alters the hash of
   * an object already held in a hash set.
   */
  public override fun hashCode(): Int {
    var result = 0
    result = result * 31 + peer.hashCode()
    result = result * 31 + importId.hashCode()
    return result
  }

  public override fun toString(): String = "StartHistoryImport(peer=${peer}, importId=${importId})"

  public companion object : TlMessageDecoder<StartHistoryImport> {
    public override val constructor: Int = -1271008444

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): StartHistoryImport {
      val _peer = InputPeer.unsafeDecodeFull(stream)
      val _importId = stream.readInt64(true)
      return StartHistoryImport(_peer, _importId)
    }
  }
}
