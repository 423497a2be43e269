/*
 * Moves a compact message update between objects and a binary stream, in both directions.
 * encodeBody first writes a flags word. In it, each set bit marks a true boolean or a non-null
 * optional field. It then writes the fixed fields, then each present optional in a fixed order.
 * The companion's unsafeDecodeBody reads the same sequence back, using the flags to decide which
 * optional values follow the fixed fields. encodedSize predicts the byte length that encodeBody
 * writes, and equals, hashCode and toString cover every field.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

import java.io.IOException
import java.util.ArrayList

/**
 * All properties are mutable and each nullable one maps to one flag bit, so setting an optional
 * field to null drops both its bit and its bytes from the next encoding.
 */
public class UpdateShortMessage(
  public var out: Boolean,
  public var mentioned: Boolean,
  public var mediaUnread: Boolean,
  public var silent: Boolean,
  public var id: Int,
  public var userId: Long,
  public var message: String,
  public var pts: Int,
  public var ptsCount: Int,
  public var date: Int,
  public var fwdFrom: MessageFwdHeader?,
  public var viaBotId: Long?,
  public var replyTo: MessageReplyHeader?,
  public var entities: ArrayList<MessageEntity>?,
  public var ttlPeriod: Int?,
) : Updates {
  /**
   * Kept equal to the companion's constructor value so that the id an instance reports matches the
   * one its decoder is registered under.
   */
  override val constructor: Int get() = 826001400

  override fun encodeBody(stream: AbstractSerializedData) {
    // Local copies let the null checks smart-cast, and they make the flags and the later optional
    // writes agree on one snapshot of these mutable properties.
    val out = out
    val mentioned = mentioned
    val mediaUnread = mediaUnread
    val silent = silent
    val fwdFrom = fwdFrom
    val viaBotId = viaBotId
    val replyTo = replyTo
    val entities = entities
    val ttlPeriod = ttlPeriod
    // Bit positions are out 1, fwdFrom 2, replyTo 3, mentioned 4, mediaUnread 5, entities 7,
    // viaBotId 11, silent 13, ttlPeriod 25; for example out with a non-null entities list gives 2
    // or 128, which is 130.
    val flags = (if (out) 1 shl 1 else 0) or (if (mentioned) 1 shl 4 else 0) or
        (if (mediaUnread) 1 shl 5 else 0) or (if (silent) 1 shl 13 else 0) or
        (if (fwdFrom != null) 1 shl 2 else 0) or (if (viaBotId != null) 1 shl 11 else 0) or
        (if (replyTo != null) 1 shl 3 else 0) or (if (entities != null) 1 shl 7 else 0) or
        (if (ttlPeriod != null) 1 shl 25 else 0)
    // Fixed fields go in this exact order, and the decoder reads them back in the same order, so
    // reordering one side corrupts every later field.
    stream.writeInt32(flags)
    stream.writeInt32(id)
    stream.writeInt64(userId)
    stream.writeString(message)
    stream.writeInt32(pts)
    stream.writeInt32(ptsCount)
    stream.writeInt32(date)
    // Booleans carry no body bytes, only flag bits; the optionals follow in the order fwdFrom,
    // viaBotId, replyTo, entities, ttlPeriod, which the decoder mirrors.
    if (fwdFrom != null) {
      fwdFrom.encodeFull(stream)
    }
    if (viaBotId != null) {
      stream.writeInt64(viaBotId)
    }
    if (replyTo != null) {
      replyTo.encodeFull(stream)
    }
    if (entities != null) {
      // Vector: constructor id, element count, then each element
      stream.writeInt32(481674261)
      stream.writeInt32(entities.size)
      for (entity in entities) {
        entity.encodeFull(stream)
      }
    }
    if (ttlPeriod != null) {
      stream.writeInt32(ttlPeriod)
    }
  }

  /**
   * Counts the body bytes without writing anything: the constant terms stand for the fixed-width
   * fields, while an optional counts only when non-null, with a Long adding 8 and an Int adding 4.
   */
  public override val encodedSize: Int get() {
    val entities = entities
    // Vector: constructor id and count, then the elements
    var entitiesSize = 0
    if (entities != null) {
      entitiesSize = 8
      for (entity in entities) {
        entitiesSize += entity.encodedSize
      }
    }
    // String: length prefix and bytes, with extra room for unaligned lengths
    var messageSize = TlString.encodedSize(message)
    // For example, if TlString.encodedSize gives 5, the one-byte prefix makes 6 and remainder 2
    // adds 2 padding, giving 8; a size of 254 or more takes a four-byte prefix instead.
    messageSize += if (messageSize < 254) 1 else 4
    val remainder = messageSize and 3
    if (remainder != 0) {
      messageSize += 4 - remainder
    }
    return (fwdFrom?.encodedSize ?: 0) + 8 + (replyTo?.encodedSize ?: 0) +
        entitiesSize + (viaBotId?.let { 8 } ?: 0) + (ttlPeriod?.let { 4 } ?: 0) + 12 +
        messageSize + 12
  }

  /**
   * Every field takes part; entities uses list equality, so two lists with equal elements in the
   * same order match.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateShortMessage) return false
    if (out != other.out) return false
    if (mentioned != other.mentioned) return false
    if (mediaUnread != other.mediaUnread) return false
    if (silent != other.silent) return false
    if (id != other.id) return false
    if (userId != other.userId) return false
    if (message != other.message) return false
    if (pts != other.pts) return false
    if (ptsCount != other.ptsCount) return false
    if (date != other.date) return false
    if (fwdFrom != other.fwdFrom) return false
    if (viaBotId != other.viaBotId) return false
    if (replyTo != other.replyTo) return false
    if (entities != other.entities) return false
    if (ttlPeriod != other.ttlPeriod) return false
    return true
  }

  /**
   * Combines the same fields as equals with the usual 31 multiplier, so equal objects hash
   * equally; a null optional contributes 0.
   */
  public override fun hashCode(): Int {
    var result = out.hashCode()
    result = 31 * result + mentioned.hashCode()
    result = 31 * result + mediaUnread.hashCode()
    result = 31 * result + silent.hashCode()
    result = 31 * result + id
    result = 31 * result + userId.hashCode()
    result = 31 * result + message.hashCode()
    result = 31 * result + pts
    result = 31 * result + ptsCount
    result = 31 * result + date
    result = 31 * result + (fwdFrom?.hashCode() ?: 0)
    result = 31 * result + (viaBotId?.hashCode() ?: 0)
    result = 31 * result + (replyTo?.hashCode() ?: 0)
    result = 31 * result + (entities?.hashCode() ?: 0)
    result = 31 * result + (ttlPeriod?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "UpdateShortMessage(out=$out, mentioned=$mentioned, mediaUnread=$mediaUnread, silent=$silent, id=$id, userId=$userId, message=$message, pts=$pts, ptsCount=$ptsCount, date=$date, fwdFrom=$fwdFrom, viaBotId=$viaBotId, replyTo=$replyTo, entities=$entities, ttlPeriod=$ttlPeriod)"
  }

  public companion object : TlMessageDecoder<UpdateShortMessage> {
    public override val constructor: Int = 826001400

    @Throws(UnknownConstructor::class, IOException::class)
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateShortMessage {
      // The flags word is read first; the booleans come straight from their bits, and the other
      // bits say which optional values follow the fixed fields.
      val flags = stream.readInt32(true)
      val out = flags and (1 shl 1) != 0
      val mentioned = flags and (1 shl 4) != 0
      val mediaUnread = flags and (1 shl 5) != 0
      val silent = flags and (1 shl 13) != 0
      val fwdFrom = flags and (1 shl 2) != 0
      val viaBotId = flags and (1 shl 11) != 0
      val replyTo = flags and (1 shl 3) != 0
      val entities = flags and (1 shl 7) != 0
      val ttlPeriod = flags and (1 shl 25) != 0
      val id = stream.readInt32(true)
      val userId = stream.readInt64(true)
      val message = stream.readString(true)
      val pts = stream.readInt32(true)
      val ptsCount = stream.readInt32(true)
      val date = stream.readInt32(true)
      // Optionals are read in the order encodeBody writes them, so a set bit without its data
      // shifts every later read.
      val fwdFromHeader = if (fwdFrom) MessageFwdHeader.unsafeDecodeFull(stream) else null
      val viaBotIdValue = if (viaBotId) stream.readInt64(true) else null
      val replyToHeader = if (replyTo) MessageReplyHeader.unsafeDecodeFull(stream) else null
      val entityList = if (entities) {
        // Vector: constructor id, element count, then each element
        val vectorConstructor = stream.readInt32(true)
        // The vector must start with the same id the encoder writes; any other id aborts with
        // UnknownConstructor naming the expected one.
        if (vectorConstructor != 481674261) {
          throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
        }
        val count = stream.readInt32(true)
        // A negative count aborts with IOException; a count of zero yields an empty list, which
        // stays distinct from null because the flag bit was set.
        if (count < 0) {
          throw IOException("Invalid vector length: $count")
        }
        val list = ArrayList<MessageEntity>()
        for (index in 0 until count) {
          list.add(MessageEntity.unsafeDecodeFull(stream))
        }
        list
      } else null
      val ttlPeriodValue = if (ttlPeriod) stream.readInt32(true) else null
      // The !! throws if readString returned null.
      return UpdateShortMessage(out, mentioned, mediaUnread, silent, id, userId, message!!,
          pts, ptsCount, date, fwdFromHeader, viaBotIdValue, replyToHeader, entityList,
          ttlPeriodValue)
    }
  }
}
