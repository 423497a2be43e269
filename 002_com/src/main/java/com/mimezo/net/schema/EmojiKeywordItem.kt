/*
 * Carries a keyword with its emoticons and reads or writes them as one string followed by a vector
 * of strings, matching EmojiKeywordDeleted field for field. Only the class and constructor id
 * differ, so the EmojiKeyword decoder is what tells the two apart. The companion decoder and
 * encodeBody must keep the same field order, and encodedSize mirrors encodeBody plus 4 bytes.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

// traits: MessageDecoder, Constructor: 0xd5b3b9f9, Type: tl.EmojiKeyword
class EmojiKeywordItem(
	var keyword: String,
	var emoticons: ArrayList<String>
) : EmojiKeyword {

	companion object : TlMessageDecoder<EmojiKeywordItem> {
		override val constructor: Int
			get() = -709641735

		override fun unsafeDecodeBody(stream: AbstractSerializedData): EmojiKeywordItem {
			val keyword = stream.readString(true)
			// vector constructor
			val header = stream.readInt32(true)
			// A wrong vector header stops decoding before any emoticon is read.
			if (header != 0x1cb5c415) throw UnknownConstructor(header.toUInt())
			val count = stream.readInt32(true)
			val emoticons = ArrayList<String>()
			repeat(count) { emoticons.add(stream.readString(true)) }
			return EmojiKeywordItem(keyword!!, emoticons)
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is EmojiKeywordItem) return false
		if (keyword != other.keyword) return false
		if (emoticons != other.emoticons) return false
		return true
	}

	/**
	 * Emoticon order affects both equality and the hash.
	 */
	override fun hashCode(): Int = keyword.hashCode() * 31 + emoticons.hashCode()

	override fun toString(): String = "EmojiKeywordItem(keyword=$keyword, emoticons=$emoticons)"

	override val constructor: Int
		get() = Companion.constructor

	override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeString(keyword)
		// vector constructor and element count
		stream.writeInt32(0x1cb5c415)
		stream.writeInt32(emoticons.size)
		for (emoticon in emoticons) stream.writeString(emoticon)
	}

	override val encodedSize: Int
		get() {
			// string length prefix plus padding
			fun stringSize(value: String): Int {
				var size = TlString.encodedSize(value)
				size += if (size < 254) 1 else 4
				val remainder = size and 3
				// A count of 253 takes 254 bytes and pads to 256, while a count of 254 gets the
				// 4-byte prefix, giving 258, which pads to 260.
				return size + if (remainder == 0) 0 else 4 - remainder
			}
			var vectorSize = 8
			for (emoticon in emoticons) vectorSize += stringSize(emoticon)
			return 4 + stringSize(keyword) + vectorSize
		}
}
