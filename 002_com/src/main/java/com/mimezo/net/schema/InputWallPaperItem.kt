/*
 * Wallpaper reference by id and access hash with a fixed 20-byte encoding; the companion rebuilds
 * it when InputWallPaper's dispatcher matches -433014407.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class InputWallPaperItem(
  public var id: Long,
  public var accessHash: Long
) : InputWallPaper {
  public override val constructor: Int = 0xE630B979.toInt()

  /**
   * Four constructor bytes, then eight each for id and accessHash.
   */
  public override val encodedSize: Int = 20

  public override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt64(id)
    stream.writeInt64(accessHash)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InputWallPaperItem) return false

    if (id != other.id) return false
    if (accessHash != other.accessHash) return false

    return true
  }

  public override fun hashCode(): Int {
    // Mixes both fields with factor 31, so objects equal under equals hash the same.
    var result = id.hashCode()
    result = 31 * result + accessHash.hashCode()
    return result
  }

  public override fun toString(): String = "InputWallPaperItem(id=$id, accessHash=$accessHash)"

  public companion object : TlMessageDecoder<InputWallPaperItem> {
    public override val constructor: Int = 0xE630B979.toInt()

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): InputWallPaperItem {
      // The read order, id then accessHash, must match encodeBody's write order.
      val id = stream.readInt64(true)
      val accessHash = stream.readInt64(true)
      return  InputWallPaperItem(
              id,
              accessHash
              )
    }
  }
}
