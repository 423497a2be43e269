/*
 * Participant record holding userId, inviterId and a date int. It is written as two 64-bit values
 * followed by one 32-bit value, and the companion reads them back in the same order.
 * ChatParticipant's decoder dispatches here for this record's constructor value.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class ChatParticipantAdmin(
  override val userId: Long,
  public val inviterId: Long,
  public val date: Int,
) : ChatParticipant {
  /**
   * The body writes 8 + 8 + 4 = 20 bytes and this constant adds 4 more, so the size does not
   * depend on the field values.
   */
  override val encodedSize: Int get() = 24

  override fun encodeBody(stream: AbstractSerializedData): Unit {
    val userId = userId
    val inviterId = inviterId
    val date = date
    // This order is the layout unsafeDecodeBody expects; swapping userId and inviterId here would
    // silently exchange them on decode.
    stream.writeInt64(userId)
    stream.writeInt64(inviterId)
    stream.writeInt32(date)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ChatParticipantAdmin) return false

    if (userId != other.userId) return false
    if (inviterId != other.inviterId) return false
    if (date != other.date) return false
    return true
  }

  override val constructor: Int get() = -1600962725

  /**
   * Combines the three fields that equals compares, using the usual 31 multiplier.
   */
  override fun hashCode(): Int {
    var result = userId.hashCode()
    result = 31 * result + inviterId.hashCode()
    result = 31 * result + date.hashCode()
    return result
  }

  override fun toString(): String = "ChatParticipantAdmin(userId=$userId, inviterId=$inviterId, date=$date)"

  public companion object : TlMessageDecoder<ChatParticipantAdmin> {
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): ChatParticipantAdmin {
      val userId = stream.readInt64(true)
      val inviterId = stream.readInt64(true)
      val date = stream.readInt32(true)
      return ChatParticipantAdmin(userId, inviterId, date)
    }

    override val constructor: Int get() = -1600962725
  }
}
