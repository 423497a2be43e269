/*
 * Wraps a single InputWallPaper as a request whose body is nothing but that value's own full
 * encoding, and whose reply is parsed as a WallPaper.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputWallPaper
import com.mimezo.net.schema.WallPaper
import com.mimezo.tgnet.AbstractSerializedData

class GetWallPaper(
	var wallpaper: InputWallPaper
) : TlFunctionSingleton {
  override val constructor: Int = -57811990

  override val encodedSize: Int
    get() {
      val tl = Tl
      // Adds 4 to the nested value's reported size, so a wallpaper reporting 16 bytes gives 20;
      // the total is right only if that size covers what encodeFull writes.
      return 0 + wallpaper.encodedSize + 4
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetWallPaper) return false
    if (wallpaper != other.wallpaper) return false
    return true
  }

  override fun hashCode(): Int {
    var result = wallpaper.hashCode()
    return result
  }

  override fun toString(): String =
      "GetWallPaper(wallpaper=$wallpaper)"

  override fun encodeBody(stream: AbstractSerializedData) {
    wallpaper.encodeFull(stream)
  }

  override fun decodeResponse(stream: AbstractSerializedData): WallPaper =
      WallPaper.unsafeDecodeFull(stream)

  companion object : TlMessageDecoder<GetWallPaper> {
    override val constructor: Int = -57811990

    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetWallPaper {
      // Mirrors encodeBody by decoding the nested value in full.
      val _wallpaper = InputWallPaper.unsafeDecodeFull(stream)
      return GetWallPaper(_wallpaper)
    }
  }
}
