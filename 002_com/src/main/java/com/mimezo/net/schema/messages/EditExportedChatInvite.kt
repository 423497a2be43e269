/*
 * Builds, writes and reads back a request carrying a peer, an invite link string, a revoked switch
 * and an optional expiry, usage limit, Bool and title. encodeBody writes a flags word, then peer,
 * link and each present optional in field order. The companion's unsafeDecodeBody reads that same
 * order back and reads an optional only when its flag bit is set. encodedSize sums the pieces
 * encodeBody writes, and decodeResponse parses the reply as an ExportedChatInvite.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData

public class EditExportedChatInvite(
  public var revoked: Boolean,
  public var peer: InputPeer,
  public var link: String,
  public var expireDate: Int?,
  public var usageLimit: Int?,
  public var requestNeeded: Bool?,
  public var title: String?
) : TlFunctionSingleton {
  companion object : TlMessageDecoder<EditExportedChatInvite> {
    override val constructor: Int
      get() = -1110823051

    override fun unsafeDecodeBody(stream: AbstractSerializedData): EditExportedChatInvite {
      // The flags word comes first. Bits 0, 1, 3 and 4 gate the optional fields, while bit 2 is
      // revoked itself and has no payload.
      val flags=stream.readInt32(true)
      val revoked = flags.and(0x4)!=0
      val bit0 = flags.and(0x1)!=0
      val bit1 = flags.and(0x2)!=0
      val bit3 = flags.and(0x8)!=0
      val bit4 = flags.and(0x10)!=0
      // Arguments are evaluated left to right, so the stream is read as peer, link, then each
      // present optional in field order, matching encodeBody. A wrong bit or order would shift
      // every later read.
      return EditExportedChatInvite(revoked, (InputPeer.Companion as TlDecoder<*>).unsafeDecodeFull(stream) as InputPeer, stream.readString(true), if(bit0) stream.readInt32(true) else null, if(bit1) stream.readInt32(true) else null, if(bit3) (Bool.Companion as TlDecoder<*>).unsafeDecodeFull(stream) as Bool else null, if(bit4) stream.readString(true) else null)
    }
  }

  /**
   * Sets revoked to false and leaves every optional null, so this instance encodes its flags word
   * as 0.
   */
  constructor() : this(false, InputPeerNull, "", null, null, null, null)
  override val constructor: Int
    get() = -1110823051

  public override fun encodeBody(stream: AbstractSerializedData) {
    // Example: revoked with only a title set gives 4 or 16 = 20.
    stream.writeInt32((if(revoked) 4 else 0) or (if(expireDate!=null) 1 else 0) or (if(usageLimit!=null) 2 else 0) or (if(requestNeeded!=null) 8 else 0) or (if(title!=null) 16 else 0))
    peer.encodeFull(stream)
    stream.writeString(link)
    if(expireDate!=null) stream.writeInt32(expireDate!!)
    if(usageLimit!=null) stream.writeInt32(usageLimit!!)
    if(requestNeeded!=null) requestNeeded!!.encodeFull(stream)
    if(title!=null) stream.writeString(title!!)
  }

  /**
   * The reply is cast to ExportedChatInvite, so a decoded object of any other type throws
   * ClassCastException.
   */
  public override fun decodeResponse(stream: AbstractSerializedData): ExportedChatInvite = (ExportedChatInvite.Companion as TlDecoder<*>).unsafeDecodeFull(stream) as ExportedChatInvite

  /**
   * The fixed 8 bytes cover the constructor and flags words. Each optional adds its size only when
   * it is non-null; for example, an expireDate adds 4.
   */
  public override val encodedSize: Int get() = 8+(if(expireDate!=null) 4 else 0)+(if(usageLimit!=null) 4 else 0)+(requestNeeded?.encodedSize?:0)+(title?.let{stringEncodedSize(it)}?:0)+(peer?.encodedSize?:0)+stringEncodedSize(link)

  // Encoded string length plus its length prefix (1 byte below 254, else 4) and alignment bytes
  private fun stringEncodedSize(value: String): Int {
    // Example: if TlString.encodedSize gives 5, the 1-byte prefix makes 6, rest is 2, and 2
    // padding bytes give 8. At 300, the 4-byte prefix gives 304, which is already aligned.
    var size = TlString.encodedSize(value)
    size += if (size < 254) 1 else 4
    val rest = size and 3
    return size + (if (rest == 0) 0 else 4 - rest)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EditExportedChatInvite) return false
    if (revoked!=other.revoked) return false
    if (peer!=other.peer) return false
    if (link!=other.link) return false
    if (expireDate!=other.expireDate) return false
    if (usageLimit!=other.usageLimit) return false
    if (requestNeeded!=other.requestNeeded) return false
    if (title!=other.title) return false
    return true
  }

  /**
   * Combines the fields in declaration order with multiplier 31 and counts a null optional as 0,
   * consistent with the fields that equals compares.
   */
  public override fun hashCode(): Int {
    var _hash=revoked.hashCode()
    _hash=_hash*31+peer.hashCode()
    _hash=_hash*31+link.hashCode()
    _hash=_hash*31+(expireDate?.let{it.hashCode()} ?: 0)
    _hash=_hash*31+(usageLimit?.let{it.hashCode()} ?: 0)
    _hash=_hash*31+(requestNeeded?.let{it.hashCode()} ?: 0)
    _hash=_hash*31+(title?.let{it.hashCode()} ?: 0)
    return _hash
  }

  public override fun toString(): String=
      "EditExportedChatInvite(revoked=$revoked, peer=$peer, link=$link, expireDate=$expireDate, usageLimit=$usageLimit, requestNeeded=$requestNeeded, title=$title)"

  public override fun decodeResponseRaw(data: AbstractSerializedData): TlMessage =
      super.decodeResponseRaw(data)
}
