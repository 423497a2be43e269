/*
 * Declares the sealed family of rich-text variants. Its decoder takes a constructor id that has
 * already been read and hands the body to the matching variant's decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.custom.RichTextCustom
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface RichText : TlType, TlMessage {
	public val custom: RichTextCustom
	
	public companion object Companion : TlDecoder<RichText> {
		/**
		 * The UInt id is converted to Int so the negative literals can match; 3695018575u becomes
		 * -599948721 and selects TextEmpty. An id not in the list throws UnknownConstructor with
		 * an empty expected set.
		 */
		public override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): RichText = when(constructor.toInt()) {
			-599948721 -> TextEmpty.unsafeDecodeBody(stream)
			1950782688 -> TextPlain.unsafeDecodeBody(stream)
			1730456516 -> TextBold.unsafeDecodeBody(stream)
			-653089380 -> TextItalic.unsafeDecodeBody(stream)
			-1054465340 -> TextUnderline.unsafeDecodeBody(stream)
			-1678197867 -> TextStrike.unsafeDecodeBody(stream)
			1816074681 -> TextFixed.unsafeDecodeBody(stream)
			1009288385 -> TextUrl.unsafeDecodeBody(stream)
			-564523562 -> TextEmail.unsafeDecodeBody(stream)
			2120376535 -> TextConcat.unsafeDecodeBody(stream)
			-311786236 -> TextSubscript.unsafeDecodeBody(stream)
			-939827711 -> TextSuperscript.unsafeDecodeBody(stream)
			55281185 -> TextMarked.unsafeDecodeBody(stream)
			483104362 -> TextPhone.unsafeDecodeBody(stream)
			136105807 -> TextImage.unsafeDecodeBody(stream)
			894777186 -> TextAnchor.unsafeDecodeBody(stream)
			else -> throw UnknownConstructor(constructor, intArrayOf())
		}
	}
}
