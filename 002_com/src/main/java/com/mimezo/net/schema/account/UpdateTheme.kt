/*
 * Builds, sizes and parses a request that updates a theme, and decodes its reply as a Theme.
 * encodeBody writes a flags word and then the fields. encodedSize predicts that output plus the
 * constructor, and the companion decoder reads the same layout back. The flags word marks which of
 * the four optional fields follow, so the write order in encodeBody and the read order in
 * unsafeDecodeBody must stay aligned.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputDocument
import com.mimezo.net.schema.InputTheme
import com.mimezo.net.schema.InputThemeSettings
import com.mimezo.net.schema.Theme
import com.mimezo.tgnet.AbstractSerializedData

data class UpdateTheme(
  @JvmField public var format: String,
  @JvmField public var theme: InputTheme,
  @JvmField public var slug: String? = null,
  @JvmField public var title: String? = null,
  @JvmField public var document: InputDocument? = null,
  @JvmField public var settings: ArrayList<InputThemeSettings>? = null
) : TlFunctionSingleton {
  override fun encodeBody(stream: AbstractSerializedData): Unit {
    Tl.apply {
      // Each non-null optional field sets its own bit: slug 1, title 2, document 4, settings 8.
      // With only slug and document set, the word is 5. The bits can be combined in any order, but
      // the fields themselves are written in the fixed order below.
      stream.writeInt32(((if (settings != null) 8 else 0) or (if (title != null) 2 else 0) or
          (if (slug != null) 1 else 0) or (if (document != null) 4 else 0)))
      stream.writeString(format)
      theme.encodeFull(stream)
      slug?.apply {
        stream.writeString(this@apply)
      }
      title?.apply {
        stream.writeString(this@apply)
      }
      document?.apply {
        encodeFull(stream)
      }
      // A non-null but empty list still sets bit 8 and writes the vector header with a count of 0.
      settings?.apply {
        // Vector constructor and element count, then the elements
        stream.writeInt32(481674261)
        stream.writeInt32(size)
        forEach { it.encodeFull(stream) }
      }
    }
  }

  override fun decodeResponse(stream: AbstractSerializedData): Theme = Theme.unsafeDecodeFull(stream)

  override val constructor: Int
    get() = 737414348

  override val encodedSize: Int get() {
    Tl.apply {
      // A string takes its bytes, a length prefix (1 byte below 254, otherwise 4) and padding
      val slugSize = slug?.let {
        var size = TlString.encodedSize(it)
        // For a 5-byte slug, 5 + 1 = 6 and 6 and 3 = 2, so 2 padding bytes give 8; a 300-byte
        // string gives 300 + 4 = 304 with no padding.
        size += if (size < 254) 1 else 4
        val padding = size and 3
        size + (if (padding == 0) 0 else 4 - padding)
      } ?: 0
      val titleSize = title?.let {
        var size = TlString.encodedSize(it)
        size += if (size < 254) 1 else 4
        val padding = size and 3
        size + (if (padding == 0) 0 else 4 - padding)
      } ?: 0
      // Vector constructor and element count, then the elements
      val settingsSize = settings?.let { list -> 8 + list.sumOf { it.encodedSize } } ?: 0
      val formatSize = format.let {
        var size = TlString.encodedSize(it)
        size += if (size < 254) 1 else 4
        val padding = size and 3
        size + (if (padding == 0) 0 else 4 - padding)
      }
      // The leading 8 counts the 4-byte constructor and the 4-byte flags word; theme and document
      // report their own sizes, matching their encodeFull calls.
      return 8 + slugSize + titleSize + (document?.encodedSize ?: 0) +
          settingsSize + formatSize + theme.encodedSize
    }
  }

  companion object : TlMessageDecoder<UpdateTheme> {
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateTheme {
      Tl.apply {
        val flags_slug = stream.readInt32(true)
        // Bits other than 1, 2, 4 and 8 are read but ignored.
        val has_slug = (flags_slug and 1) != 0
        val has_title = (flags_slug and 2) != 0
        val has_document = (flags_slug and 4) != 0
        val has_settings = (flags_slug and 8) != 0
        val format = stream.readString(true)
        val theme = InputTheme.unsafeDecodeFull(stream)
        val slug = if (has_slug) stream.readString(true) else null
        val title = if (has_title) stream.readString(true) else null
        val document = if (has_document) InputDocument.unsafeDecodeFull(stream) else null
        val settings = if (has_settings) {
          // Vector constructor and element count, then the elements
          val vectorConstructor = stream.readInt32(true)
          // Any other leading word stops decoding with UnknownConstructor, which is given the one
          // accepted value.
          if (vectorConstructor != 481674261) {
            throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
          }
          val count = stream.readInt32(true)
          val list = ArrayList<InputThemeSettings>(count)
          for (index in 0 until count) {
            list.add(InputThemeSettings.unsafeDecodeFull(stream))
          }
          list
        } else null
        return UpdateTheme(format!!, theme, slug, title, document, settings)
      }
    }

    public override val constructor: Int
      get() = 737414348
  }
}
