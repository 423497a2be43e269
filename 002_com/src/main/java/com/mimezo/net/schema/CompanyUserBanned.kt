/*
 * Holds a banned company member. It writes userId and inviterId as 64-bit integers, then
 * bannedDate and date as 32-bit ones, and the decoder reads them in that order. Its constructor
 * number must equal the one CompanyUser dispatches on.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class CompanyUserBanned(
  public var userId: Long,
  public var inviterId: Long,
  public var bannedDate: Int,
  public var date: Int,
) : CompanyUser {
  override val constructor: Int
    get() = -2128010552

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt64(this.userId)
    stream.writeInt64(this.inviterId)
    stream.writeInt32(this.bannedDate)
    stream.writeInt32(this.date)
  }

  /**
   * The fields total 8+8+4+4 = 24 bytes, and the reported size adds four more bytes on top of
   * them.
   */
  override val encodedSize: Int get() = 28

  public companion object : TlMessageDecoder<CompanyUserBanned> {
    override val constructor: Int
      get() = -2128010552

    override fun unsafeDecodeBody(stream: AbstractSerializedData): CompanyUserBanned {
      val userId = stream.readInt64(true)
      val inviterId = stream.readInt64(true)
      val bannedDate = stream.readInt32(true)
      val date = stream.readInt32(true)

      return CompanyUserBanned(
        userId,
        inviterId,
        bannedDate,
        date,
      )
    }
  }
}
