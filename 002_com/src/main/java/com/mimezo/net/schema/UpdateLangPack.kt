/*
 * Models an update that wraps a single language pack difference. The difference is written with
 * its own constructor through encodeFull and read back through unsafeDecodeFull.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class UpdateLangPack(
	val difference: LangPackDifference
) : Update {
	override val constructor: Int get() = 0x56022f4d.toInt()

	override fun encodeBody(stream: AbstractSerializedData) {
		difference.encodeFull(stream)
	}

	override val encodedSize: Int get() {
		// Adds 4 bytes for the update's constructor to whatever size the nested difference
		// reports.
		var result = 4
		result += this@UpdateLangPack.difference.encodedSize
		return result
	}

	companion object : TlMessageDecoder<UpdateLangPack> {
		override val constructor: Int get() = 0x56022f4d.toInt()

		override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateLangPack {
			val difference = LangPackDifference.unsafeDecodeFull(stream)
			return UpdateLangPack(
				difference = difference
			)
		}
	}
}
