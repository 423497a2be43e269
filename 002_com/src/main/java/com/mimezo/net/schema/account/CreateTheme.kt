/*
 * Builds, sizes and parses a theme-creation request and decodes its reply as a Theme. A leading
 * flags word signals whether the optional document and settings list are present. encodeBody
 * writes flags, slug, title, then each optional field only when set. unsafeDecodeBody reads them
 * in the same order and gates them on the same bits, so the two must change together. encodedSize
 * mirrors this layout to predict the byte count.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputDocument
import com.mimezo.net.schema.InputThemeSettings
import com.mimezo.net.schema.Theme
import com.mimezo.tgnet.AbstractSerializedData

data class CreateTheme(
    var slug: String,
    var title: String,
    var document: InputDocument?,
    var settings: ArrayList<InputThemeSettings>?
) :
		TlFunctionSingleton {
	override val constructor: Int get() = 1697530880

	override fun encodeBody(stream: AbstractSerializedData) {
		val assigned0 = document != null
		val assigned1 = settings != null
		var flag0 = 0
		// Bit 4 marks the document and bit 8 the settings; decoding tests exactly these two bits.
		if (assigned0) flag0 = flag0 or 4
		if (assigned1) flag0 = flag0 or 8
		stream.writeInt32(flag0)
		stream.writeString(slug)
		stream.writeString(title)
		if (assigned0) {
			document!!.encodeFull(stream)
		}
		if (assigned1) {
			val list = settings!!
			// vector constructor, then element count
			stream.writeInt32(481674261)
			stream.writeInt32(list.size)
			for (item in list) item.encodeFull(stream)
		}
	}

	override val encodedSize: Int get() {
		// Starts at 8 for the constructor and the flags word; a null optional field adds nothing.
		var size = 8
		size += if (document == null) 0 else document!!.encodedSize
		if (settings != null) {
			// 8 covers the vector constructor and the element count written before the elements.
			var settingsSize = 8
			for (item in settings!!) settingsSize += item.encodedSize
			size += settingsSize
		}
		// string data plus its length prefix and alignment
		var slugSize = TlString.encodedSize(slug)
		// Strings under 254 bytes take a one-byte length prefix and longer ones take four, then
		// the total is padded to a multiple of 4. For example, 5 bytes become 6 and get 2 bytes of
		// padding for 8, while 300 bytes become 304 with no padding.
		slugSize += if (slugSize < 254) 1 else 4
		val slugPad = slugSize and 3
		size += slugSize + (if (slugPad == 0) 0 else 4 - slugPad)
		var titleSize = TlString.encodedSize(title)
		titleSize += if (titleSize < 254) 1 else 4
		val titlePad = titleSize and 3
		size += titleSize + (if (titlePad == 0) 0 else 4 - titlePad)
		return size
	}

	override fun decodeResponse(stream: AbstractSerializedData): Theme =
			Theme.unsafeDecodeFull(stream)

	companion object : TlMessageDecoder<CreateTheme> {
		override fun unsafeDecodeBody(stream: AbstractSerializedData): CreateTheme {
			val flag0 = stream.readInt32(true)
			val assigned0 = flag0 and 4 != 0
			val assigned1 = flag0 and 8 != 0
			val slug: String? = stream.readString(true)
			val title: String? = stream.readString(true)
			val document: InputDocument?
			if (assigned0) {
				document = (InputDocument as TlDecoder<InputDocument>).unsafeDecodeFull(stream)
			} else document = null
			val settings: ArrayList<InputThemeSettings>?
			if (assigned1) {
				val vectorConstructor = stream.readInt32(true)
				// Any other leading value stops decoding, and the expected constructor is reported
				// with the one found.
				if (vectorConstructor != 481674261) {
					throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
				}
				val count = stream.readInt32(true)
				val list = ArrayList<InputThemeSettings>(count)
				for (i in 0 until count) list.add(InputThemeSettings.unsafeDecodeFull(stream))
				settings = list
			} else settings = null
			return CreateTheme(slug!!,title!!,document,settings)
		}

		override val constructor: Int get() = 1697530880
	}
}
