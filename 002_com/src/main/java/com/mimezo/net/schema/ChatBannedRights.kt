/*
 * Holds a chat's restriction switches plus an untilDate integer, and converts them to and from a
 * binary stream. encodeBody packs the thirteen Boolean fields into one Int32 bitmask and then
 * writes untilDate. The companion decoder reads those same two Int32 values back in that order and
 * tests the same bit positions. equals and hashCode both cover all fourteen fields, so an object
 * that is encoded and decoded again compares equal to the original.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

public class ChatBannedRights(
  public var viewMessages: Boolean,
  public var sendMessages: Boolean,
  public var sendMedia: Boolean,
  public var sendStickers: Boolean,
  public var sendGifs: Boolean,
  public var sendGames: Boolean,
  public var sendInline: Boolean,
  public var embedLinks: Boolean,
  public var sendPolls: Boolean,
  public var changeInfo: Boolean,
  public var inviteUsers: Boolean,
  public var pinMessages: Boolean,
  public var createCall: Boolean,
  public var untilDate: Int,
) : TlType, TlMessage {
  /**
   * No-argument form with every switch off and untilDate 0, so encodeBody then writes a flags word
   * of 0.
   */
  public constructor() : this(
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    0,
  )

  /**
   * The bit layout here must stay identical to the masks in unsafeDecodeBody, or decoded values
   * land in the wrong field. Positions 9, 11 to 14, 16 and 18 to 30 are never set. For example, if
   * only viewMessages and sendMedia are true, flags is 1 + 4 = 5.
   */
  override fun encodeBody(stream: AbstractSerializedData) {
    Tl
    var flags = 0
    // Each line sets its bit when the field is true and clears it otherwise; because flags starts
    // at 0, clearing leaves it unchanged.
    flags = if (viewMessages) flags or (1 shl 0) else flags and (1 shl 0).inv()
    flags = if (sendMessages) flags or (1 shl 1) else flags and (1 shl 1).inv()
    flags = if (sendMedia) flags or (1 shl 2) else flags and (1 shl 2).inv()
    flags = if (sendStickers) flags or (1 shl 3) else flags and (1 shl 3).inv()
    flags = if (sendGifs) flags or (1 shl 4) else flags and (1 shl 4).inv()
    flags = if (sendGames) flags or (1 shl 5) else flags and (1 shl 5).inv()
    flags = if (sendInline) flags or (1 shl 6) else flags and (1 shl 6).inv()
    flags = if (embedLinks) flags or (1 shl 7) else flags and (1 shl 7).inv()
    flags = if (sendPolls) flags or (1 shl 8) else flags and (1 shl 8).inv()
    flags = if (changeInfo) flags or (1 shl 10) else flags and (1 shl 10).inv()
    flags = if (inviteUsers) flags or (1 shl 15) else flags and (1 shl 15).inv()
    flags = if (pinMessages) flags or (1 shl 17) else flags and (1 shl 17).inv()
    // 1 shl 31 is the sign bit, so createCall true makes flags negative; with only createCall set,
    // the written value is -2147483648.
    flags = if (createCall) flags or (1 shl 31) else flags and (1 shl 31).inv()
    stream.writeInt32(flags)
    stream.writeInt32(untilDate)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChatBannedRights) return false
    if (viewMessages != other.viewMessages) return false
    if (sendMessages != other.sendMessages) return false
    if (sendMedia != other.sendMedia) return false
    if (sendStickers != other.sendStickers) return false
    if (sendGifs != other.sendGifs) return false
    if (sendGames != other.sendGames) return false
    if (sendInline != other.sendInline) return false
    if (embedLinks != other.embedLinks) return false
    if (sendPolls != other.sendPolls) return false
    if (changeInfo != other.changeInfo) return false
    if (inviteUsers != other.inviteUsers) return false
    if (pinMessages != other.pinMessages) return false
    if (createCall != other.createCall) return false
    if (untilDate != other.untilDate) return false
    return true
  }

  override val constructor: Int
    get() = -1626209256

  /**
   * Four bytes more than the two Int32 values encodeBody writes.
   */
  override val encodedSize: Int
    get() = 12

  /**
   * Uses a 31-multiplier fold over the same fields that equals compares, in the same order, so
   * equal objects hash alike; untilDate is added as its raw Int value.
   */
  override fun hashCode(): Int {
    var result = viewMessages.hashCode()
    result = 31 * result + sendMessages.hashCode()
    result = 31 * result + sendMedia.hashCode()
    result = 31 * result + sendStickers.hashCode()
    result = 31 * result + sendGifs.hashCode()
    result = 31 * result + sendGames.hashCode()
    result = 31 * result + sendInline.hashCode()
    result = 31 * result + embedLinks.hashCode()
    result = 31 * result + sendPolls.hashCode()
    result = 31 * result + changeInfo.hashCode()
    result = 31 * result + inviteUsers.hashCode()
    result = 31 * result + pinMessages.hashCode()
    result = 31 * result + createCall.hashCode()
    result = 31 * result + untilDate
    return result
  }

  override fun toString(): String =
      "ChatBannedRights(viewMessages=$viewMessages, sendMessages=$sendMessages, sendMedia=$sendMedia, sendStickers=$sendStickers, sendGifs=$sendGifs, sendGames=$sendGames, sendInline=$sendInline, embedLinks=$embedLinks, sendPolls=$sendPolls, changeInfo=$changeInfo, inviteUsers=$inviteUsers, pinMessages=$pinMessages, createCall=$createCall, untilDate=$untilDate)"

  /**
   * Decoder counterpart, whose constructor value matches the instance property above.
   */
  public companion object : TlMessageDecoder<ChatBannedRights> {
    override val constructor: Int
      get() = -1626209256

    override fun unsafeDecodeBody(stream: AbstractSerializedData): ChatBannedRights {
      // Reads the flags word first and untilDate second, mirroring encodeBody; bits outside the
      // thirteen tested positions are ignored, so they are not reproduced on re-encoding.
      val bitsFlags = stream.readInt32(true)
      val viewMessages = bitsFlags and (1 shl 0) != 0
      val sendMessages = bitsFlags and (1 shl 1) != 0
      val sendMedia = bitsFlags and (1 shl 2) != 0
      val sendStickers = bitsFlags and (1 shl 3) != 0
      val sendGifs = bitsFlags and (1 shl 4) != 0
      val sendGames = bitsFlags and (1 shl 5) != 0
      val sendInline = bitsFlags and (1 shl 6) != 0
      val embedLinks = bitsFlags and (1 shl 7) != 0
      val sendPolls = bitsFlags and (1 shl 8) != 0
      val changeInfo = bitsFlags and (1 shl 10) != 0
      val inviteUsers = bitsFlags and (1 shl 15) != 0
      val pinMessages = bitsFlags and (1 shl 17) != 0
      // The sign bit maps to createCall, so any negative flags value yields createCall true.
      val createCall = bitsFlags and (1 shl 31) != 0
      val untilDate = stream.readInt32(true)
      return ChatBannedRights(viewMessages, sendMessages, sendMedia, sendStickers, sendGifs,
          sendGames, sendInline, embedLinks, sendPolls, changeInfo, inviteUsers, pinMessages,
          createCall, untilDate)
    }
  }
}
