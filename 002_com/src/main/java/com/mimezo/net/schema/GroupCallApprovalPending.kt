/*
 * Group call variant that carries only a call ID. On the wire its body is one 64-bit integer after
 * the constructor word.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class GroupCallApprovalPending(
  /**
   * Group call ID
   */
  public override val id: Long,
) : GroupCall {
  override val constructor: Int
    get() = 0x9b3c73fd.toInt()

  /**
   * 4 bytes for the constructor word plus 8 for id. This must change along with encodeBody.
   */
  override val encodedSize: Int get() = 12

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt64(id)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GroupCallApprovalPending) return false
    if (id != other.id) return false
    return true
  }

  override fun hashCode(): Int {
    var hash = id.hashCode()
    return hash
  }

  override fun toString(): String = "GroupCallApprovalPending(id=$id)"

  public companion object : TlMessageDecoder<GroupCallApprovalPending> {
    override val constructor: Int = 0x9b3c73fd.toInt()

    /**
     * Reads only the body. The constructor word must already have been consumed, as GroupCall's
     * dispatcher does.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): GroupCallApprovalPending {
      val id = stream.readInt64(true)
      return GroupCallApprovalPending(id)
    }
  }
}
