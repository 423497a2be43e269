/*
 * Moves a compact update between objects and a binary stream. The update holds an id, pts,
 * ptsCount and date, plus optional media, entities and ttl period. encodeBody writes a flags word,
 * then the four fixed ints, then each present optional. The companion's unsafeDecodeBody reads
 * them back in the same order, using the flags to decide which optionals are present. encodedSize
 * predicts the written length, and equals, hashCode and toString cover every field.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

import java.io.IOException
import java.util.ArrayList

/**
 * Each nullable property maps to one flag bit, so a null value is encoded as a cleared bit with no
 * bytes.
 */
public class UpdateShortSentMessage(
  public var out: Boolean,
  public var id: Int,
  public var pts: Int,
  public var ptsCount: Int,
  public var date: Int,
  public var media: MessageMedia?,
  public var entities: ArrayList<MessageEntity>?,
  public var ttlPeriod: Int?,
) : Updates {
  /**
   * Kept equal to the companion's constructor value.
   */
  override val constructor: Int get() = -1877614335

  override fun encodeBody(stream: AbstractSerializedData) {
    // Local copies allow smart casts and keep the flags consistent with the optional writes that
    // follow.
    val out = out
    val media = media
    val entities = entities
    val ttlPeriod = ttlPeriod
    // Bit positions are out 1, entities 7, media 9, ttlPeriod 25; media plus ttlPeriod alone gives
    // 512 or 33554432, which is 33554944.
    val flags = (if (out) 1 shl 1 else 0) or (if (media != null) 1 shl 9 else 0) or
        (if (entities != null) 1 shl 7 else 0) or (if (ttlPeriod != null) 1 shl 25 else 0)
    // Order must match the decoder's reads exactly.
    stream.writeInt32(flags)
    stream.writeInt32(id)
    stream.writeInt32(pts)
    stream.writeInt32(ptsCount)
    stream.writeInt32(date)
    // Optionals follow as media, entities, ttlPeriod, the same order the decoder reads them.
    if (media != null) {
      media.encodeFull(stream)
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
   * With no optionals the result is 8 plus 16, which is 24; a ttlPeriod adds 4, and an empty
   * entities list adds 8 for its id and count.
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
    return 8 + entitiesSize + (media?.encodedSize ?: 0) + (ttlPeriod?.let { 4 } ?: 0) + 16
  }

  /**
   * entities uses list equality, so element order matters.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateShortSentMessage) return false
    if (out != other.out) return false
    if (id != other.id) return false
    if (pts != other.pts) return false
    if (ptsCount != other.ptsCount) return false
    if (date != other.date) return false
    if (media != other.media) return false
    if (entities != other.entities) return false
    if (ttlPeriod != other.ttlPeriod) return false
    return true
  }

  /**
   * Uses the same fields as equals, with 0 for each null optional.
   */
  public override fun hashCode(): Int {
    var result = out.hashCode()
    result = 31 * result + id
    result = 31 * result + pts
    result = 31 * result + ptsCount
    result = 31 * result + date
    result = 31 * result + (media?.hashCode() ?: 0)
    result = 31 * result + (entities?.hashCode() ?: 0)
    result = 31 * result + (ttlPeriod?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "UpdateShortSentMessage(out=$out, id=$id, pts=$pts, ptsCount=$ptsCount, date=$date, media=$media, entities=$entities, ttlPeriod=$ttlPeriod)"
  }

  public companion object : TlMessageDecoder<UpdateShortSentMessage> {
    public override val constructor: Int = -1877614335

    @Throws(UnknownConstructor::class, IOException::class)
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateShortSentMessage {
      // Flags come first and gate the optional reads after the fixed ints.
      val flags = stream.readInt32(true)
      val out = flags and (1 shl 1) != 0
      val media = flags and (1 shl 9) != 0
      val entities = flags and (1 shl 7) != 0
      val ttlPeriod = flags and (1 shl 25) != 0
      val id = stream.readInt32(true)
      val pts = stream.readInt32(true)
      val ptsCount = stream.readInt32(true)
      val date = stream.readInt32(true)
      // Optionals are read in encodeBody's order; any mismatch misaligns the stream.
      val mediaValue = if (media) MessageMedia.unsafeDecodeFull(stream) else null
      val entityList = if (entities) {
        // Vector: constructor id, element count, then each element
        val vectorConstructor = stream.readInt32(true)
        // Any vector id other than the one the encoder writes aborts with UnknownConstructor.
        if (vectorConstructor != 481674261) {
          throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
        }
        val count = stream.readInt32(true)
        // A negative count is rejected with IOException; zero gives an empty, non-null list.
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
      return UpdateShortSentMessage(out, id, pts, ptsCount, date, mediaValue, entityList,
          ttlPeriodValue)
    }
  }
}
