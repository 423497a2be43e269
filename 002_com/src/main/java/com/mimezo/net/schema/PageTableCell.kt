/*
 * Describes one table cell and its binary encoding. The header flag and four alignment switches
 * exist only as bits of a single flags int. Three more bits mark whether text, colspan and rowspan
 * follow, and the body carries only the values that are present. The companion decoder reverses
 * this by reading the flags, then the optionals in the same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

class PageTableCell(
	public val header: Boolean,
	public val alignCenter: Boolean,
	public val alignRight: Boolean,
	public val valignMiddle: Boolean,
	public val valignBottom: Boolean,
	public val text: RichText?,
	public val colspan: Int?,
	public val rowspan: Int?,
) : TlType, TlMessage {
	override fun encodeBody(stream: AbstractSerializedData) {
		val i_hasText = text != null
		val i_hasColspan = colspan != null
		val i_hasRowspan = rowspan != null
		
		// boolean fields live only in the flags, optional fields set their own bit
		stream.writeInt32(
			(if(header) 0b1 else 0) or
			(if(alignCenter) 0b1000 else 0) or
			(if(alignRight) 0b10000 else 0) or
			(if(valignMiddle) 0b100000 else 0) or
			(if(valignBottom) 0b1000000 else 0) or
			(if(i_hasText) 0b10000000 else 0) or
			(if(i_hasColspan) 0b10 else 0) or
			(if(i_hasRowspan) 0b100 else 0)
		)
		// The write order is text, colspan, rowspan, whatever their bit positions. A header cell
		// with text and colspan 2 has flags 0b10000011 = 131, followed by the encoded text and the
		// int 2.
		if(i_hasText) text!!.encodeFull(stream)
		if(i_hasColspan) stream.writeInt32(colspan!!)
		if(i_hasRowspan) stream.writeInt32(rowspan!!)
	}
	
	/**
	 * Adds 8 fixed bytes, 4 for each present span, and the text's own size when text is set.
	 */
	override val encodedSize: Int get() = (if(colspan == null) 0 else 4) + 8 +
	                                (if(rowspan == null) 0 else 4) +
	                                (text?.encodedSize ?: 0)
	
	/**
	 * Compares the five booleans first, then the three nullable fields; two null values count as
	 * equal.
	 */
	override fun equals(other: Any?): kotlin.Boolean {
		if(this === other) return true
		if(other !is PageTableCell) return false
		if(header != other.header) return false
		if(alignCenter != other.alignCenter) return false
		if(alignRight != other.alignRight) return false
		if(valignMiddle != other.valignMiddle) return false
		if(valignBottom != other.valignBottom) return false
		if(text != other.text) return false
		if(colspan != other.colspan) return false
		if(rowspan != other.rowspan) return false
		return true
	}
	/**
	 * Combines all eight fields with multiplier 31, counting null as 0.
	 */
	override fun hashCode() = header.hashCode().times(31).plus(alignCenter.hashCode()).times(31).plus(alignRight.hashCode()).times(31).plus(valignMiddle.hashCode()).times(31).plus(valignBottom.hashCode()).times(31).plus(text?.hashCode() ?: 0).times(31).plus(colspan?.hashCode() ?: 0).times(31).plus(rowspan?.hashCode() ?: 0)
	
	override fun toString() = "PageTableCell(header=$header, alignCenter=$alignCenter, alignRight=$alignRight, valignMiddle=$valignMiddle, valignBottom=$valignBottom, text=$text, colspan=$colspan, rowspan=$rowspan)"
	
	override val constructor: Int = 878078826u.toInt()
	public companion object : TlMessageDecoder<PageTableCell> {
		public override val constructor: Int = 878078826u.toInt()
		
		public override fun unsafeDecodeBody(stream: AbstractSerializedData): PageTableCell {
			// Each bit is tested on its own, so any combination decodes; set bits not listed here
			// are ignored.
			val flags = stream.readInt32(true)
			
			val i_header = (flags and 0b1) != 0
			val i_alignCenter = (flags and 0b1000) != 0
			val i_alignRight = (flags and 0b10000) != 0
			val i_valignMiddle = (flags and 0b100000) != 0
			val i_valignBottom = (flags and 0b1000000) != 0
			val i_hasText = (flags and 0b10000000) != 0
			val i_hasColspan = (flags and 0b10) != 0
			val i_hasRowspan = (flags and 0b100) != 0
			
			// text is decoded through the RichText companion, which selects the concrete variant.
			// The order text, colspan, rowspan must match encodeBody.
			return PageTableCell(
				header = i_header,
				alignCenter = i_alignCenter,
				alignRight = i_alignRight,
				valignMiddle = i_valignMiddle,
				valignBottom = i_valignBottom,
				text = if(i_hasText) RichText.unsafeDecodeFull(stream) as RichText else null,
				colspan = if(i_hasColspan) stream.readInt32(true) else null,
				rowspan = if(i_hasRowspan) stream.readInt32(true) else null,
			)
		}
	}
}
