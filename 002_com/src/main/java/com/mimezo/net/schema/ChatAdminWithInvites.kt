/*
 * A fixed-layout record of an admin id and two invite counts. encodeBody writes the 64-bit id and
 * then the two 32-bit counts, and the companion decoder reads them in that same order. Any change
 * to the field order must be made on both sides.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

data class ChatAdminWithInvites(
  val adminId: Long,
  val invitesCount: Int,
  val revokedInvitesCount: Int,
) : TlType, TlMessage {
  override val constructor: Int = -219353309

  /**
   * 4 bytes of constructor id, 8 for adminId and 4 for each count: 4 + 8 + 4 + 4 = 20, whatever
   * the values.
   */
  override val encodedSize: Int = 20

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt64(adminId)

    stream.writeInt32(invitesCount)

    stream.writeInt32(revokedInvitesCount)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChatAdminWithInvites) return false
    if (adminId != other.adminId) return false
    if (invitesCount != other.invitesCount) return false
    if (revokedInvitesCount != other.revokedInvitesCount) return false
    return true
  }

  /**
   * Starts from the Long hash of adminId and folds in each count with the multiply-by-31 scheme.
   * Int arithmetic wraps on overflow.
   */
  override fun hashCode(): Int {
    var result = adminId.hashCode()
    result = result * 31 + invitesCount
    result = result * 31 + revokedInvitesCount
    return result
  }

  override fun toString(): String = "ChatAdminWithInvites(" +
      "adminId=$adminId, " +
      "invitesCount=$invitesCount, " +
      "revokedInvitesCount=$revokedInvitesCount" +
      ")"

  companion object : TlMessageDecoder<ChatAdminWithInvites> {
    override val constructor: Int = -219353309

    override fun unsafeDecodeBody(stream: AbstractSerializedData): ChatAdminWithInvites {
      // The read order must mirror encodeBody: the Long first, then invitesCount, then
      // revokedInvitesCount.
      val adminId = stream.readInt64(true)

      val invitesCount = stream.readInt32(true)

      val revokedInvitesCount = stream.readInt32(true)

      return ChatAdminWithInvites(adminId, invitesCount, revokedInvitesCount)
    }

  }
}
