/*
 * Holds the state of one group call and converts it to and from a binary stream. encodeBody writes
 * a flags word and then the fields, and the companion's unsafeDecodeBody reads them back in the
 * same order. Boolean properties exist only as bits of the flags word. Each nullable property has
 * its own presence bit and takes stream space only when it is set. encodedSize, encodeBody and
 * unsafeDecodeBody must agree on field order, bit numbers and sizes, so adding, removing or
 * reordering a property means changing all three together.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Every property is a var, and the nullable ones map to optional stream fields while the non-null
 * ones are always written.
 */
class GroupCallItem(
    var joinMuted: Boolean,
    var canChangeJoinMuted: Boolean,
    var joinDateAsc: Boolean,
    var scheduleStartSubscribed: Boolean,
    var canStartVideo: Boolean,
    var recordVideoActive: Boolean,
    var rtmpStream: Boolean,
    var listenersHidden: Boolean,
    override var id: Long,
    var accessHash: Long,
    var participantsCount: Int,
    var title: String?,
    var streamDcId: Int?,
    var recordStartDate: Int?,
    var scheduleDate: Int?,
    var unmutedVideoCount: Int?,
    var unmutedVideoLimit: Int,
    var version: Int,
    var startDate: Int,
    var guests: Boolean,
    var pendingApprovals: Int?,
    var canDiscard: Boolean,
    var left: Boolean,
    var ringing: Boolean,
) : GroupCall {
  /**
   * Compares all 24 properties in constructor order and returns false at the first mismatch. The
   * identity check is only a shortcut.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The class is final, so another GroupCall implementation with the same id and fields never
    // compares equal.
    if (other !is GroupCallItem) return false
    if (this.joinMuted != other.joinMuted) return false
    if (this.canChangeJoinMuted != other.canChangeJoinMuted) return false
    if (this.joinDateAsc != other.joinDateAsc) return false
    if (this.scheduleStartSubscribed != other.scheduleStartSubscribed) return false
    if (this.canStartVideo != other.canStartVideo) return false
    if (this.recordVideoActive != other.recordVideoActive) return false
    if (this.rtmpStream != other.rtmpStream) return false
    if (this.listenersHidden != other.listenersHidden) return false
    if (this.id != other.id) return false
    if (this.accessHash != other.accessHash) return false
    if (this.participantsCount != other.participantsCount) return false
    if (this.title != other.title) return false
    if (this.streamDcId != other.streamDcId) return false
    if (this.recordStartDate != other.recordStartDate) return false
    if (this.scheduleDate != other.scheduleDate) return false
    if (this.unmutedVideoCount != other.unmutedVideoCount) return false
    if (this.unmutedVideoLimit != other.unmutedVideoLimit) return false
    if (this.version != other.version) return false
    if (this.startDate != other.startDate) return false
    if (this.guests != other.guests) return false
    if (this.pendingApprovals != other.pendingApprovals) return false
    if (this.canDiscard != other.canDiscard) return false
    if (this.left != other.left) return false
    if (this.ringing != other.ringing) return false
    return true
  }

  /**
   * Folds the properties in constructor order with the multiply-by-31 step, and Int overflow
   * simply wraps. Int properties add their own value, and a null adds 0, so a null and a 0 in the
   * same nullable slot hash alike while equals still tells them apart. Every property is mutable,
   * so changing one after the object is stored in a hash set or used as a map key leaves it filed
   * under its old hash.
   */
  override fun hashCode(): Int {
    var result = joinMuted.hashCode()
    result = 31 * result + canChangeJoinMuted.hashCode()
    result = 31 * result + joinDateAsc.hashCode()
    result = 31 * result + scheduleStartSubscribed.hashCode()
    result = 31 * result + canStartVideo.hashCode()
    result = 31 * result + recordVideoActive.hashCode()
    result = 31 * result + rtmpStream.hashCode()
    result = 31 * result + listenersHidden.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + accessHash.hashCode()
    result = 31 * result + participantsCount
    result = 31 * result + (title?.hashCode() ?: 0)
    result = 31 * result + (streamDcId?.hashCode() ?: 0)
    result = 31 * result + (recordStartDate?.hashCode() ?: 0)
    result = 31 * result + (scheduleDate?.hashCode() ?: 0)
    result = 31 * result + (unmutedVideoCount?.hashCode() ?: 0)
    result = 31 * result + unmutedVideoLimit
    result = 31 * result + version
    result = 31 * result + startDate
    result = 31 * result + guests.hashCode()
    result = 31 * result + (pendingApprovals?.hashCode() ?: 0)
    result = 31 * result + canDiscard.hashCode()
    result = 31 * result + left.hashCode()
    result = 31 * result + ringing.hashCode()
    return result
  }

  override fun toString(): String =
      "GroupCallItem(joinMuted=$joinMuted, canChangeJoinMuted=$canChangeJoinMuted, joinDateAsc=$joinDateAsc, scheduleStartSubscribed=$scheduleStartSubscribed, canStartVideo=$canStartVideo, recordVideoActive=$recordVideoActive, rtmpStream=$rtmpStream, listenersHidden=$listenersHidden, id=$id, accessHash=$accessHash, participantsCount=$participantsCount, title=$title, streamDcId=$streamDcId, recordStartDate=$recordStartDate, scheduleDate=$scheduleDate, unmutedVideoCount=$unmutedVideoCount, unmutedVideoLimit=$unmutedVideoLimit, version=$version, startDate=$startDate, guests=$guests, pendingApprovals=$pendingApprovals, canDiscard=$canDiscard, left=$left, ringing=$ringing)"

  /**
   * Returns the same number as the companion's constructor, so an instance and its decoder
   * identify the same type; change both or neither.
   */
  override val constructor: Int
    get() = -849356135

  /**
   * Adds the variable parts to a fixed 40 bytes. With no title and every nullable Int null, the
   * result is 8 + 0 + 32 = 40. Each non-null streamDcId, recordStartDate, scheduleDate,
   * unmutedVideoCount or pendingApprovals adds 4.
   */
  override val encodedSize: Int
    get() {
      var titleSize = 0
      title?.let {
        // Length prefix is one byte below 254, four bytes otherwise
        titleSize = TlString.encodedSize(it)
        titleSize += if (titleSize < 254) 1 else 4
        // Pads the title together with its prefix to a multiple of 4. An encoded length of 5
        // becomes 6 with the prefix, the remainder is 2, and 2 more bytes give 8. A length of 300
        // becomes 304, the remainder is 0, and it stays 304.
        val remainder = titleSize and 3
        titleSize += if (remainder == 0) 0 else 4 - remainder
      }
      var size = 8 + titleSize
      size += if (streamDcId == null) 0 else 4
      size += if (recordStartDate == null) 0 else 4
      size += if (scheduleDate == null) 0 else 4
      size += if (unmutedVideoCount == null) 0 else 4
      size += if (pendingApprovals == null) 0 else 4
      size += 32
      return size
    }

  /**
   * Writes the flags word first, then the fields in the order unsafeDecodeBody reads them. An
   * optional value is written only when its presence bit is set, so the flag expressions and the
   * null checks below must test the same properties.
   */
  override fun encodeBody(stream: AbstractSerializedData) {
    // Bit numbers must match those tested in unsafeDecodeBody, and bit 0 and bits 14 to 26 are
    // never set here. ringing uses bit 31, the sign bit, so a ringing call writes a negative flags
    // word.
    stream.writeInt32(
        (if (joinMuted) 1 shl 1 else 0) or
            (if (canChangeJoinMuted) 1 shl 2 else 0) or
            (if (joinDateAsc) 1 shl 6 else 0) or
            (if (scheduleStartSubscribed) 1 shl 8 else 0) or
            (if (canStartVideo) 1 shl 9 else 0) or
            (if (recordVideoActive) 1 shl 11 else 0) or
            (if (rtmpStream) 1 shl 12 else 0) or
            (if (listenersHidden) 1 shl 13 else 0) or
            (if (title != null) 1 shl 3 else 0) or
            (if (streamDcId != null) 1 shl 4 else 0) or
            (if (recordStartDate != null) 1 shl 5 else 0) or
            (if (scheduleDate != null) 1 shl 7 else 0) or
            (if (unmutedVideoCount != null) 1 shl 10 else 0) or
            (if (guests) 1 shl 27 else 0) or
            (if (pendingApprovals != null) 1 shl 28 else 0) or
            (if (canDiscard) 1 shl 29 else 0) or
            (if (left) 1 shl 30 else 0) or
            (if (ringing) 1 shl 31 else 0)
    )
    stream.writeInt64(id)
    stream.writeInt64(accessHash)
    stream.writeInt32(participantsCount)
    // title is a mutable property and cannot be smart-cast after the null check, so the !! only
    // unwraps the value that was just tested; the same holds for the optional Ints below.
    if (title != null) stream.writeString(title!!)
    if (streamDcId != null) stream.writeInt32(streamDcId!!)
    if (recordStartDate != null) stream.writeInt32(recordStartDate!!)
    if (scheduleDate != null) stream.writeInt32(scheduleDate!!)
    if (unmutedVideoCount != null) stream.writeInt32(unmutedVideoCount!!)
    // These three are written every time, between the optional Ints and pendingApprovals, which is
    // the exact place the decoder expects them.
    stream.writeInt32(unmutedVideoLimit)
    stream.writeInt32(version)
    stream.writeInt32(startDate)
    // pendingApprovals comes last in the stream even though its flag is bit 28 and title's is bit
    // 3. Stream order follows this write sequence, not bit order.
    if (pendingApprovals != null) stream.writeInt32(pendingApprovals!!)
  }

  /**
   * unsafeDecodeBody starts at the flags word, so the constructor number must already have been
   * read from the stream before it is called.
   */
  companion object : TlMessageDecoder<GroupCallItem> {
    override val constructor: Int
      get() = -849356135

    override fun unsafeDecodeBody(stream: AbstractSerializedData): GroupCallItem {
      // Every boolean and every presence bit comes from this single word, and set bits that no
      // line here tests are ignored.
      val flags = stream.readInt32(true)
      val joinMuted = (flags and (1 shl 1)) != 0
      val canChangeJoinMuted = (flags and (1 shl 2)) != 0
      val joinDateAsc = (flags and (1 shl 6)) != 0
      val scheduleStartSubscribed = (flags and (1 shl 8)) != 0
      val canStartVideo = (flags and (1 shl 9)) != 0
      val recordVideoActive = (flags and (1 shl 11)) != 0
      val rtmpStream = (flags and (1 shl 12)) != 0
      val listenersHidden = (flags and (1 shl 13)) != 0
      val hasTitle = (flags and (1 shl 3)) != 0
      val hasStreamDcId = (flags and (1 shl 4)) != 0
      val hasRecordStartDate = (flags and (1 shl 5)) != 0
      val hasScheduleDate = (flags and (1 shl 7)) != 0
      val hasUnmutedVideoCount = (flags and (1 shl 10)) != 0
      val guests = (flags and (1 shl 27)) != 0
      val hasPendingApprovals = (flags and (1 shl 28)) != 0
      val canDiscard = (flags and (1 shl 29)) != 0
      val left = (flags and (1 shl 30)) != 0
      // Testing bit 31 with "and" works even though 1 shl 31 is negative, because any nonzero
      // result means the bit is set.
      val ringing = (flags and (1 shl 31)) != 0
      val id = stream.readInt64(true)
      val accessHash = stream.readInt64(true)
      val participantsCount = stream.readInt32(true)
      // Each optional value is read only when its bit was set, in the same order encodeBody writes
      // it. A flags word that disagrees with the bytes shifts every later read.
      val title = if (hasTitle) stream.readString(true) else null
      val streamDcId = if (hasStreamDcId) stream.readInt32(true) else null
      val recordStartDate = if (hasRecordStartDate) stream.readInt32(true) else null
      val scheduleDate = if (hasScheduleDate) stream.readInt32(true) else null
      val unmutedVideoCount = if (hasUnmutedVideoCount) stream.readInt32(true) else null
      val unmutedVideoLimit = stream.readInt32(true)
      val version = stream.readInt32(true)
      val startDate = stream.readInt32(true)
      val pendingApprovals = if (hasPendingApprovals) stream.readInt32(true) else null
      return GroupCallItem(
        joinMuted,
        canChangeJoinMuted,
        joinDateAsc,
        scheduleStartSubscribed,
        canStartVideo,
        recordVideoActive,
        rtmpStream,
        listenersHidden,
        id,
        accessHash,
        participantsCount,
        title,
        streamDcId,
        recordStartDate,
        scheduleDate,
        unmutedVideoCount,
        unmutedVideoLimit,
        version,
        startDate,
        guests,
        pendingApprovals,
        canDiscard,
        left,
        ringing,
      )
    }
  }
}
