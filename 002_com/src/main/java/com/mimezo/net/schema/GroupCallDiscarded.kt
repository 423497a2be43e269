/*
 * Group call variant holding a call's ID, access hash and duration. encodeBody and the companion
 * decoder write and read these fields in one fixed order, with no flags word.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class GroupCallDiscarded(
  /**
   * Group call ID
   */
  public override val id: Long,
  /**
   * Group call access hash
   */
  public val accessHash: Long,
  /**
   * Group call duration
   */
  public val duration: Int,
) : GroupCall {
  override val constructor: Int
    get() = 0x7780bcb4.toInt()

  /**
   * 4 constructor bytes + 8 for id + 8 for accessHash + 4 for duration = 24.
   */
  override val encodedSize: Int get() = 24

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt64(id)
    stream.writeInt64(accessHash)
    stream.writeInt32(duration)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GroupCallDiscarded) return false
    if (id != other.id) return false
    if (accessHash != other.accessHash) return false
    if (duration != other.duration) return false
    return true
  }

  /**
   * Combines the fields in the order equals compares them, using the multiply-by-31 step. duration
   * is added directly because it is already an Int.
   */
  override fun hashCode(): Int {
    var hash = id.hashCode()
    hash = 31 * hash + accessHash.hashCode()
    hash = 31 * hash + duration
    return hash
  }

  override fun toString(): String = "GroupCallDiscarded(id=$id, accessHash=$accessHash, duration=$duration)"

  public companion object : TlMessageDecoder<GroupCallDiscarded> {
    override val constructor: Int = 0x7780bcb4.toInt()

    /**
     * The field order must mirror encodeBody, since nothing in the body marks where one field
     * ends.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): GroupCallDiscarded {
      val id = stream.readInt64(true)
      val accessHash = stream.readInt64(true)
      val duration = stream.readInt32(true)
      return GroupCallDiscarded(id, accessHash, duration)
    }
  }
}
