/*
 * Models a request as a mutable value with eight boolean options, a paging offset and limit, and a
 * hash. encodeBody packs the booleans into one flags word and writes offset, limit and hash after
 * it. The companion's unsafeDecodeBody reads the same four fields in that order and unpacks each
 * flag from its bit. Because no field is optional, the encoded size never changes. The reply is
 * decoded as TopPeers, and equals and hashCode cover every field.
 */
package com.mimezo.net.schema.contacts

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class GetTopPeers(
  var correspondents: Boolean,
  var botsPm: Boolean,
  var botsInline: Boolean,
  var phoneCalls: Boolean,
  var forwardUsers: Boolean,
  var forwardChats: Boolean,
  var groups: Boolean,
  var channels: Boolean,
  var offset: Int,
  var limit: Int,
  var hash: Long,
) : TlFunctionSingleton {

  /**
   * Sets every option to false and every number to zero, which produces a flags word of 0.
   */
  @Suppress("UNUSED")
  constructor() : this(
    correspondents = false,
    botsPm = false,
    botsInline = false,
    phoneCalls = false,
    forwardUsers = false,
    forwardChats = false,
    groups = false,
    channels = false,
    offset = 0,
    limit = 0,
    hash = 0L,
  )

  /**
   * 24 is 4 for the flags word, 4 for offset, 4 for limit and 8 for hash, plus the same fixed 4
   * that GetSaved counts for an empty body.
   */
  override val encodedSize: Int = 24

  override fun encodeBody(stream: AbstractSerializedData) {
    // Bits 0 to 5 hold the first six options, while groups and channels sit at bits 10 and 15;
    // groups plus channels alone give 0x400 or 0x8000 = 0x8400.
    var byte9: Int = 0
    if (correspondents) {
      byte9 = byte9 or (1 shl 0)
    }
    if (botsPm) {
      byte9 = byte9 or (1 shl 1)
    }
    if (botsInline) {
      byte9 = byte9 or (1 shl 2)
    }
    if (phoneCalls) {
      byte9 = byte9 or (1 shl 3)
    }
    if (forwardUsers) {
      byte9 = byte9 or (1 shl 4)
    }
    if (forwardChats) {
      byte9 = byte9 or (1 shl 5)
    }
    if (groups) {
      byte9 = byte9 or (1 shl 10)
    }
    if (channels) {
      byte9 = byte9 or (1 shl 15)
    }
    // The flags word must come first because the decoder reads it before offset, limit and hash.
    stream.writeInt32(byte9)

    stream.writeInt32(offset)

    stream.writeInt32(limit)

    stream.writeInt64(hash)
  }

  override fun decodeResponse(stream: AbstractSerializedData): TopPeers = TopPeers.unsafeDecodeFull(stream)

  override fun toString(): String = "GetTopPeers(correspondents=" + correspondents + ", botsPm=" + botsPm +
      ", botsInline=" + botsInline + ", phoneCalls=" + phoneCalls + ", forwardUsers=" + forwardUsers +
      ", forwardChats=" + forwardChats + ", groups=" + groups + ", channels=" + channels + ", offset=" + offset +
      ", limit=" + limit + ", hash=" + hash + ')'

  override fun hashCode(): Int {
    // Folds all eleven fields with the multiplier 31 in declaration order, so every field that
    // equals compares also feeds the hash.
    var __h = correspondents.hashCode()
    __h = __h * 31 + botsPm.hashCode()
    __h = __h * 31 + botsInline.hashCode()
    __h = __h * 31 + phoneCalls.hashCode()
    __h = __h * 31 + forwardUsers.hashCode()
    __h = __h * 31 + forwardChats.hashCode()
    __h = __h * 31 + groups.hashCode()
    __h = __h * 31 + channels.hashCode()
    __h = __h * 31 + offset.hashCode()
    __h = __h * 31 + limit.hashCode()
    __h = __h * 31 + hash.hashCode()
    return __h
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetTopPeers) return false

    if (correspondents != other.correspondents) return false
    if (botsPm != other.botsPm) return false
    if (botsInline != other.botsInline) return false
    if (phoneCalls != other.phoneCalls) return false
    if (forwardUsers != other.forwardUsers) return false
    if (forwardChats != other.forwardChats) return false
    if (groups != other.groups) return false
    if (channels != other.channels) return false
    if (offset != other.offset) return false
    if (limit != other.limit) return false
    if (hash != other.hash) return false

    return true
  }

  override val constructor: Int get() = 0x973478B6.toInt()

  companion object : TlMessageDecoder<GetTopPeers> {
    @Suppress("NOTHING_TO_INLINE")
    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetTopPeers {
      // Each bit mask here mirrors encodeBody; changing a bit position on one side alone would
      // swap or drop options on a round trip.
      val byte9 = stream.readInt32(true)
      val correspondents = byte9 and (1 shl 0) != 0
      val botsPm = byte9 and (1 shl 1) != 0
      val botsInline = byte9 and (1 shl 2) != 0
      val phoneCalls = byte9 and (1 shl 3) != 0
      val forwardUsers = byte9 and (1 shl 4) != 0
      val forwardChats = byte9 and (1 shl 5) != 0
      val groups = byte9 and (1 shl 10) != 0
      val channels = byte9 and (1 shl 15) != 0
      val offset = stream.readInt32(true)
      val limit = stream.readInt32(true)
      val hash = stream.readInt64(true)
      return GetTopPeers(
        correspondents = correspondents,
        botsPm = botsPm,
        botsInline = botsInline,
        phoneCalls = phoneCalls,
        forwardUsers = forwardUsers,
        forwardChats = forwardChats,
        groups = groups,
        channels = channels,
        offset = offset,
        limit = limit,
        hash = hash,
      )
    }

    override val constructor: Int get() = 0x973478B6.toInt()
  }
}
