/*
 * Models a request carrying a peer and a revoke flag. It sizes and writes its body, rebuilds
 * itself from a stream through the companion, and reads its reply as a GroupCallStreamRtmpUrl.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputPeer

public data class GetGroupCallStreamRtmpUrl(
  public var peer: InputPeer,
  public var revoke: Bool
) : TlFunctionSingleton {
  override val constructor: Int
    get() = GetGroupCallStreamRtmpUrl.constructor

  /**
   * Adds 4 bytes for the constructor id to the two field sizes, though encodeBody writes only the
   * fields.
   */
  public override val encodedSize: Int get() {
    var size = 0
    size += this.peer?.encodedSize ?: 0
    // constructor id
    size += 4
    size += this.revoke?.encodedSize ?: 0
    return size
  }

  public override fun encodeBody(stream: com.mimezo.tgnet.AbstractSerializedData) {
    this.peer.encodeFull(stream)
    this.revoke.encodeFull(stream)
  }

  public override fun decodeResponse(stream: com.mimezo.tgnet.AbstractSerializedData):
      GroupCallStreamRtmpUrl = GroupCallStreamRtmpUrl.unsafeDecodeFull(stream)

  public companion object : TlMessageDecoder<GetGroupCallStreamRtmpUrl> {
    public override val constructor: Int = 0xdeb3abbf.toInt()

    // Reads peer and then revoke, the same order in which encodeBody writes them.
    public override fun unsafeDecodeBody(stream: com.mimezo.tgnet.AbstractSerializedData):
        GetGroupCallStreamRtmpUrl = GetGroupCallStreamRtmpUrl(
        peer = InputPeer.unsafeDecodeFull(stream),
        revoke = Bool.unsafeDecodeFull(stream)
      )
  }
}
