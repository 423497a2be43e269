/*
 * Builds the request for a page of dialogs and decodes its Dialogs reply. A flags word records the
 * two booleans and whether folderId is present. encodedSize predicts the byte length of what
 * encodeBody writes. The companion reads fields back in the same order that encodeBody writes
 * them.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPeer
import com.mimezo.tgnet.AbstractSerializedData

data class GetDialogs(
    public var excludePinned: Boolean,
    public var folderId: Int?,
    public var onlyBroadcastList: Boolean,
    public var offsetDate: Int,
    public var offsetId: Int,
    public var offsetPeer: InputPeer,
    public var limit: Int,
    public var hash: Long
) : TlFunctionSingleton {
  /**
   * Same value as the companion's constructor, so the encoding and decoding sides use one type id.
   */
  override val constructor: Int = 0xa0f4cb4f.toInt()

  override val encodedSize: Int
    get() {
      // constructor id, flags, offsetDate and offsetId, plus the optional folderId
      var `$result`: Int = (if (this.folderId != null) 4 else 0) + 16
      // The peer adds its own encodedSize. Example: with a folderId and an 8-byte peer, the size
      // is 4 + 16 + 8 + 12 = 40.
      `$result` += this.offsetPeer?.encodedSize ?: 0
      // limit and hash
      `$result` += 12
      return `$result`
    }

  override fun equals(other: Any?): Boolean = other is GetDialogs &&
        this.excludePinned == other.excludePinned &&
        this.folderId == other.folderId &&
        this.onlyBroadcastList == other.onlyBroadcastList &&
        this.offsetDate == other.offsetDate &&
        this.offsetId == other.offsetId &&
        this.offsetPeer == other.offsetPeer &&
        this.limit == other.limit &&
        this.hash == other.hash

  override fun encodeBody(stream: AbstractSerializedData) {
    // Bit 0 is excludePinned, bit 1 marks that folderId is present, and bit 31 is
    // onlyBroadcastList. Example: excludePinned true, folderId 3 and onlyBroadcastList false give
    // 0x3. Setting bit 31 makes the Int negative.
    stream.writeInt32((if (excludePinned) 0x1 else 0) or
      (if (folderId != null) 0x2 else 0) or (if (onlyBroadcastList) (1).shl(31) else 0))
    // folderId is written only when bit 1 is set, so a reader must check the flags before reading
    // it.
    if (folderId != null) {
      stream.writeInt32(folderId!!)
    }
    stream.writeInt32(offsetDate)
    stream.writeInt32(offsetId)
    // Written with encodeFull, which pairs with InputPeer.unsafeDecodeFull in the companion.
    offsetPeer.encodeFull(stream)
    stream.writeInt32(limit)
    stream.writeInt64(hash)
  }

  override fun decodeResponse(stream: AbstractSerializedData): Dialogs =
      Dialogs.unsafeDecodeFull(stream)

  public companion object : TlMessageDecoder<GetDialogs> {
    override val constructor: Int = 0xa0f4cb4f.toInt()

    // Flags are read first because bit 1 decides whether the next Int32 is folderId or offsetDate.
    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetDialogs {
      val flags = stream.readInt32(true)
      return GetDialogs(
        excludePinned = flags and 0x1 != 0,
        folderId = if (flags and 0x2 != 0) stream.readInt32(true) else null,
        onlyBroadcastList = flags and (1).shl(31) != 0,
        offsetDate = stream.readInt32(true),
        offsetId = stream.readInt32(true),
        offsetPeer = InputPeer.unsafeDecodeFull(stream),
        limit = stream.readInt32(true),
        hash = stream.readInt64(true)
      )
    }
  }
}
