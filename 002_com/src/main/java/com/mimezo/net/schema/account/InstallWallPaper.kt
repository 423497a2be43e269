/*
 * Builds and parses a request made of a wallpaper reference and its settings, both required, and
 * reads back a Bool reply. encodeBody writes the two values back to back with no flags word, and
 * unsafeDecodeBody reads them in that same order.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.Tl
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputWallPaper
import com.mimezo.net.schema.WallPaperSettings
import com.mimezo.tgnet.AbstractSerializedData

import java.io.IOException

public data class InstallWallPaper(
  public var wallpaper: InputWallPaper,
  public var settings: WallPaperSettings,
) : TlFunctionSingleton {
  /**
   * Adds both nested sizes plus 4 fixed bytes that encodeBody does not write itself.
   */
  public override val encodedSize: Int get() {
    val tl = Tl
    val wallpaper = this.wallpaper
    var fieldSize = wallpaper.encodedSize
    fieldSize += 4
    val settings = this.settings
    fieldSize += settings.encodedSize
    return fieldSize
  }

  @Throws(UnknownConstructor::class, IOException::class)
  public override fun decodeResponseRaw(data: AbstractSerializedData): TlMessage {
    return super.decodeResponseRaw(data)
  }

  /**
   * Neither value can be null, so both are always written; swapping this order would break
   * unsafeDecodeBody, which expects the wallpaper first.
   */
  public override fun encodeBody(stream: AbstractSerializedData) {
    wallpaper.encodeFull(stream)
    settings.encodeFull(stream)
  }

  public override fun decodeResponse(stream: AbstractSerializedData): Bool {
    return Bool.unsafeDecodeFull(stream) as Bool
  }

  public override fun hashCode(): Int {
    var result = this.wallpaper.hashCode()
    result = 31 * result + this.settings.hashCode()
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InstallWallPaper) return false

    if (this.wallpaper != other.wallpaper) return false

    if (this.settings != other.settings) return false

    return true
  }

  override val constructor: Int get() = Companion.constructor

  public companion object : TlMessageDecoder<InstallWallPaper> {
    public override val constructor: Int get() = -18000023

    /**
     * Each nested decoder's result is cast to the expected type, so a value of the wrong type
     * fails the cast rather than filling the wrong field.
     */
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): InstallWallPaper {
      val wallpaper: InputWallPaper = InputWallPaper.unsafeDecodeFull(stream) as InputWallPaper
      val settings: WallPaperSettings = WallPaperSettings.unsafeDecodeFull(stream) as WallPaperSettings
      return InstallWallPaper(wallpaper, settings)
    }
  }
}
