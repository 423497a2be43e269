/*
 * Builds and parses a request holding a dark switch and three optional values, and reads back a
 * Bool reply. encodeBody folds the switch and the presence of each optional value into one flags
 * word, then writes only the values that are present. unsafeDecodeBody reads that word first to
 * learn which values follow, so the bit meanings and the field order must match on both sides.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.BaseTheme
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputTheme
import com.mimezo.tgnet.AbstractSerializedData

import java.io.IOException

public data class InstallTheme(
  public var dark: Boolean,
  public var theme: InputTheme?,
  public var format: String?,
  public var baseTheme: BaseTheme?,
) : TlFunctionSingleton {
  /**
   * Sums the sizes of the values that are present plus a fixed 8 bytes, which include the flags
   * word that encodeBody always writes; absent values add nothing.
   */
  public override val encodedSize: Int get() {
    val tl = Tl
    val theme = this.theme
    var fieldSize = if (theme != null) theme.encodedSize else 0
    fieldSize += 8
    val format = this.format
    val format_size = if (format == null) 0 else run {
        var fieldSize = TlString.encodedSize(format)
        // A text of 5 bytes gains a 1-byte length prefix (5 < 0xFE) and reaches 6, while one of
        // 300 bytes gains 4 and reaches 304.
        fieldSize += if (fieldSize < 0xFE) 1 else 4
        // Rounds up to a multiple of 4: 6 has remainder 2 and becomes 8, while 304 stays 304.
        fieldSize += if ((fieldSize and 3) == 0) 0 else 4 - (fieldSize and 3)
        fieldSize
      }
    fieldSize += format_size
    val baseTheme = this.baseTheme
    fieldSize += if (baseTheme != null) baseTheme.encodedSize else 0
    return fieldSize
  }

  @Throws(UnknownConstructor::class, IOException::class)
  public override fun decodeResponseRaw(data: AbstractSerializedData): TlMessage {
    return super.decodeResponseRaw(data)
  }

  public override fun encodeBody(stream: AbstractSerializedData) {
    val tl = Tl

    // Bit 1 is the dark switch, and bits 2, 4 and 8 mark theme, format and baseTheme as present;
    // unsafeDecodeBody tests the same bits.
    var flags = 0
    flags = flags or if (dark) 1 else 0
    flags = flags or if (theme != null) 2 else 0
    flags = flags or if (format != null) 4 else 0
    flags = flags or if (baseTheme != null) 8 else 0
    stream.writeInt32(flags)
    val theme = this.theme
    if (theme != null) {
      theme.encodeFull(stream)
    }
    val format = this.format
    if (format != null) {
      stream.writeString(format)
    }
    val baseTheme = this.baseTheme
    if (baseTheme != null) {
      baseTheme.encodeFull(stream)
    }
  }

  public override fun decodeResponse(stream: AbstractSerializedData): Bool {
    // The reply goes through Bool's decoder and is cast, so a decoded value that is not a Bool
    // fails the cast.
    return Bool.unsafeDecodeFull(stream) as Bool
  }

  public override fun hashCode(): Int {
    var result = this.dark.hashCode()
    result = 31 * result + (this.theme?.hashCode() ?: 0)
    result = 31 * result + (this.format?.hashCode() ?: 0)
    result = 31 * result + (this.baseTheme?.hashCode() ?: 0)
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InstallTheme) return false

    if (this.dark != other.dark) return false

    if (this.theme != other.theme) return false
    if (this.format != other.format) return false
    if (this.baseTheme != other.baseTheme) return false

    return true
  }

  override val constructor: Int get() = Companion.constructor

  public companion object : TlMessageDecoder<InstallTheme> {
    public override val constructor: Int get() = -953697477

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): InstallTheme {
      val flags: Int = stream.readInt32(true)
      val tl = Tl
      val dark = flags and 1 != 0
      val hasTheme = flags and 2 != 0
      val hasFormat = flags and 4 != 0
      val hasBaseTheme = flags and 8 != 0
      // A cleared bit yields null for that value and consumes no bytes from the stream.
      val theme: InputTheme? = if (hasTheme) {
            InputTheme.unsafeDecodeFull(stream) as InputTheme
          } else {
            null
          }
      val format: String? = if (hasFormat) {
            stream.readString(true)
          } else {
            null
          }
      val baseTheme: BaseTheme? = if (hasBaseTheme) {
            BaseTheme.unsafeDecodeFull(stream) as BaseTheme
          } else {
            null
          }
      return InstallTheme(dark, theme, format, baseTheme)
    }
  }
}
