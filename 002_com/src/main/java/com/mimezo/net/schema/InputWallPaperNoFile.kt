/*
 * Wallpaper reference carrying only an id, encoded in a fixed 12 bytes and decoded by its
 * companion.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class InputWallPaperNoFile(
  public var id: Long
) : InputWallPaper {
  public override val constructor: Int = 0x967A462E.toInt()

  /**
   * Four constructor bytes plus the eight-byte id.
   */
  public override val encodedSize: Int = 12

  public override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt64(id)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InputWallPaperNoFile) return false

    if (id != other.id) return false

    return true
  }

  public override fun hashCode(): Int {
    // Hash depends on id alone, matching equals, which compares only id.
    var result = id.hashCode()
    return result
  }

  public override fun toString(): String = "InputWallPaperNoFile(id=$id)"

  public companion object : TlMessageDecoder<InputWallPaperNoFile> {
    public override val constructor: Int = 0x967A462E.toInt()

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): InputWallPaperNoFile {
      // The single Int64 is the whole body, as encodeBody writes it.
      val id = stream.readInt64(true)
      return  InputWallPaperNoFile(
              id
              )
    }
  }
}
