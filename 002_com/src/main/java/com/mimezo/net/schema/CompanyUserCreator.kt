/*
 * Holds the creator entry among a company's users as a 64-bit userId and a 32-bit date, written
 * and read in that order, and reached through CompanyUser's dispatch on its constructor number.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class CompanyUserCreator(
  public var userId: Long,
  public var date: Int,
) : CompanyUser {
  override val constructor: Int
    get() = -2099655757

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt64(this.userId)
    stream.writeInt32(this.date)
  }

  /**
   * 12 bytes of fields plus four more bytes, the same extra that the other types add.
   */
  override val encodedSize: Int get() = 16

  public companion object : TlMessageDecoder<CompanyUserCreator> {
    override val constructor: Int
      get() = -2099655757

    override fun unsafeDecodeBody(stream: AbstractSerializedData): CompanyUserCreator {
      val userId = stream.readInt64(true)
      val date = stream.readInt32(true)

      return CompanyUserCreator(
        userId,
        date,
      )
    }
  }
}
