/*
 * Serializes and parses a request that sends several media items to one peer in a single call,
 * with a flags word recording which optional fields follow. encodeBody writes the fields in a
 * fixed order: flags, peer, optional reply id, the media vector, optional schedule date, then
 * optional sender. unsafeDecodeBody in the companion reads them back in that same order, so the
 * two must change together. encodedSize mirrors the same layout, and decodeResponse parses the
 * reply as Updates.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.net.schema.InputSingleMedia
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

public class SendMultiMedia(
  public var silent: Boolean = false,
  public var background: Boolean = false,
  public var clearDraft: Boolean = false,
  public var noforwards: Boolean = false,
  public var peer: InputPeer = InputPeerNull,
  public var replyToMsgId: Int? = null,
  public val multiMedia: ArrayList<InputSingleMedia> = ArrayList(),
  public var scheduleDate: Int? = null,
  public var sendAs: InputPeer? = null,
) : TlFunctionSingleton {
  public override fun encodeBody(stream: AbstractSerializedData): Unit {
    // Bits 5, 6, 7 and 14 carry the four Boolean options and add no body bytes; bits 0, 10 and 13
    // only mark that a nullable field is written below. For example, silent plus a schedule date
    // gives 32 + 1024 = 1056.
    var flags: Int = 0
    with(Tl) {
      if (silent) flags = flags or (1 shl 5)
      if (background) flags = flags or (1 shl 6)
      if (clearDraft) flags = flags or (1 shl 7)
      if (noforwards) flags = flags or (1 shl 14)
      if (replyToMsgId != null) flags = flags or (1 shl 0)
      if (scheduleDate != null) flags = flags or (1 shl 10)
      if (sendAs != null) flags = flags or (1 shl 13)
    }
    // The flags word goes before the body because the decoder reads it first to learn which
    // optional fields to expect.
    stream.writeInt32(flags)
    (peer as TlMessage).encodeFull(stream)
    (replyToMsgId)?.let {
      stream.writeInt32(it)
    }
    // TL vector: constructor id, element count, then the elements
    stream.writeInt32(481674261)
    stream.writeInt32(multiMedia.size)
    for (media in multiMedia) {
      // Elements go out in list order through encodeFull, matching
      // InputSingleMedia.unsafeDecodeFull on the reading side.
      media.encodeFull(stream)
    }
    (scheduleDate)?.let {
      stream.writeInt32(it)
    }
    (sendAs as TlMessage?)?.encodeFull(stream)
  }

  public override val encodedSize: Int get() {
    // The first 8 fixed bytes include the flags word; each optional Int adds 4 only when it is
    // non-null, matching the bits set in encodeBody.
    var result = 4 + 4
    with(Tl) {
      result += 4.takeIf { replyToMsgId != null } ?: 0
      result += 4.takeIf { scheduleDate != null } ?: 0
      result += sendAs?.encodedSize ?: 0
    }
    result += peer?.encodedSize ?: 0
    // The vector header is a 4-byte id plus a 4-byte count, so an empty media list still costs 8
    // bytes.
    result += 4 + 4
    for (media in multiMedia) {
      result += media.encodedSize
    }
    return result
  }

  public override val constructor: Int get() = -134016113

  public override fun decodeResponse(stream: AbstractSerializedData): Updates =
      Updates.unsafeDecodeFull(stream)

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SendMultiMedia) return false
    if (silent != other.silent) return false
    if (background != other.background) return false
    if (clearDraft != other.clearDraft) return false
    if (noforwards != other.noforwards) return false
    if (peer != other.peer) return false
    if (replyToMsgId != other.replyToMsgId) return false
    // List equality compares elements in order, so the same media in a different order makes two
    // requests unequal.
    if (multiMedia != other.multiMedia) return false
    if (scheduleDate != other.scheduleDate) return false
    if (sendAs != other.sendAs) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = silent.hashCode() * 31 + background.hashCode()
    result = result * 31 + clearDraft.hashCode()
    result = result * 31 + noforwards.hashCode()
    result = result * 31 + (peer?.hashCode() ?: 0)
    result = result * 31 + replyToMsgId.hashCode()
    result = result * 31 + (multiMedia?.hashCode() ?: 0)
    result = result * 31 + scheduleDate.hashCode()
    result = result * 31 + (sendAs?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "SendMultiMedia(silent=" + silent + ", background=" + background + ", clearDraft=" + clearDraft +
          ", noforwards=" + noforwards + ", peer=" + peer + ", replyToMsgId=" + replyToMsgId +
          ", multiMedia=" + multiMedia + ", scheduleDate=" + scheduleDate + ", sendAs=" + sendAs + ")"

  public companion object : TlMessageDecoder<SendMultiMedia> {
    public override val constructor: Int get() = -134016113

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): SendMultiMedia {
      // The read order below must match encodeBody exactly, because the flag bits decide which
      // reads happen; a mismatch misaligns every later field.
      val _flags = stream.readInt32(true)
      val silent: Boolean
      val background: Boolean
      val clearDraft: Boolean
      val noforwards: Boolean
      val peer: InputPeer
      val replyToMsgId: Int?
      val multiMedia: ArrayList<InputSingleMedia>
      val scheduleDate: Int?
      val sendAs: InputPeer?
      with(Tl) {
        // The Booleans come only from flag bits and consume no stream bytes.
        silent = (_flags and (1 shl 5)) != 0
        background = (_flags and (1 shl 6)) != 0
        clearDraft = (_flags and (1 shl 7)) != 0
        noforwards = (_flags and (1 shl 14)) != 0
        peer = InputPeer.unsafeDecodeFull(stream) as InputPeer
        replyToMsgId = if ((_flags and (1 shl 0)) != 0) stream.readInt32(true) else null
        // TL vector: constructor id, element count, then the elements
        val vectorConstructor = stream.readInt32(true)
        // A different id means the stream is not positioned at a vector, so decoding stops with
        // UnknownConstructor instead of misreading the count.
        if (vectorConstructor != 481674261) {
          throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
        }
        val count = stream.readInt32(true)
        // A negative count fails through require with IllegalArgumentException; a count of 0 gives
        // an empty list.
        require(count >= 0) { "Invalid vector size: $count" }
        // the list grows as elements are decoded, so the declared count is never allocated up front
        multiMedia = ArrayList()
        for (index in 0 until count) {
          multiMedia.add(InputSingleMedia.unsafeDecodeFull(stream) as InputSingleMedia)
        }
        scheduleDate = if ((_flags and (1 shl 10)) != 0) stream.readInt32(true) else null
        sendAs = if ((_flags and (1 shl 13)) != 0) InputPeer.unsafeDecodeFull(stream) as InputPeer else null
      }
      return SendMultiMedia(silent, background, clearDraft, noforwards, peer, replyToMsgId,
          multiMedia, scheduleDate, sendAs)
    }
  }
}
