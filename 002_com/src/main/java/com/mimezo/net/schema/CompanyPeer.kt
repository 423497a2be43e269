/*
 * Encodes and decodes a company reference made of an id and an access hash, written and read back
 * as a 32-bit integer and then a 64-bit one.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

public data class CompanyPeer(
  public var id: Int,
  public var accessHash: Long,
) : TlType, TlMessage {
  override val constructor: Int
    get() = 541982537

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt32(this.id)
    stream.writeInt64(this.accessHash)
  }

  /**
   * The two fields take 12 bytes. The reported 16 adds four more bytes, as every other schema type
   * shown here does.
   */
  override val encodedSize: Int get() = 16

  public companion object : TlMessageDecoder<CompanyPeer> {
    override val constructor: Int
      get() = 541982537

    override fun unsafeDecodeBody(stream: AbstractSerializedData): CompanyPeer {
      val id = stream.readInt32(true)
      val accessHash = stream.readInt64(true)

      return CompanyPeer(
        id,
        accessHash,
      )
    }
  }
}
