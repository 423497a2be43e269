/*
 * Wallpaper reference by slug text, whose encoded size accounts for the string's length prefix and
 * alignment, and whose companion reads the string back.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

/**
 * A wallpaper internally identified by a slug.
 */
public class InputWallPaperSlug(
  public var slug: String
) : InputWallPaper {
  public override val constructor: Int = 0x72091C80

  public override val encodedSize: Int
    get(): Int {
      // string bytes plus length prefix, then padding
      var length = TlString.encodedSize(slug)
      // One prefix byte for lengths under 254, otherwise four; a 5-byte slug becomes 6 here.
      if (length < 254) {
        length++
      } else {
        length += 4
      }
      // Pads to a multiple of four: 6 leaves rest 2 and padding 2, so the total is 4 + 6 + 2 = 12.
      val rest = length and 3
      val padding = if (rest != 0) 4 - rest else 0
      return 4 + length + padding
    }

  public override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeString(slug)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InputWallPaperSlug) return false

    if (slug != other.slug) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = slug.hashCode()
    return result
  }

  public override fun toString(): String = "InputWallPaperSlug(slug=$slug)"

  public companion object : TlMessageDecoder<InputWallPaperSlug> {
    public override val constructor: Int = 0x72091C80

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): InputWallPaperSlug {
      // The !! operator turns a null result from readString into a NullPointerException.
      val slug = stream.readString(true)!!
      return  InputWallPaperSlug(
              slug
              )
    }
  }
}
