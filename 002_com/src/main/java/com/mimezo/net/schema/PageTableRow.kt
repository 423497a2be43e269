/*
 * Wraps one table row as a list of cells and encodes it as a counted vector: a fixed header int,
 * the cell count, then each cell in full. Decoding checks that header and rebuilds the list with
 * the PageTableCell decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

class PageTableRow(
	public val cells: ArrayList<TlMessage>,
) : TlType, TlMessage {
	override fun encodeBody(stream: AbstractSerializedData) {
		// vector header, element count, then each cell
		stream.writeInt32(481674261)
		stream.writeInt32(cells.size)
		for(cell in cells) cell.encodeFull(stream)
	}
	
	override val encodedSize: Int get() {
		// Starts at 8 for the header and count ints and adds a further 4 at the end; two 20-byte
		// cells give 4+8+40 = 52.
		var size = 8
		for(cell in cells) size += cell.encodedSize
		return 4 + size
	}
	
	override fun equals(other: Any?): kotlin.Boolean {
		if(this === other) return true
		if(other !is PageTableRow) return false
		if(cells != other.cells) return false
		return true
	}
	override fun hashCode() = cells.hashCode()
	
	override fun toString() = "PageTableRow(cells=$cells)"
	
	override val constructor: Int = -524237339.toInt()
	public companion object : TlMessageDecoder<PageTableRow> {
		public override val constructor: Int = -524237339.toInt()
		
		public override fun unsafeDecodeBody(stream: AbstractSerializedData): PageTableRow {
			val decoder: TlDecoder<*> = PageTableCell.Companion
			val header = stream.readInt32(true)
			// Any other leading int stops decoding with UnknownConstructor, which reports the
			// value found and the single expected one.
			if(header != 481674261) throw UnknownConstructor(header.toUInt(), intArrayOf(481674261))
			val count = stream.readInt32(true)
			val list = ArrayList<TlMessage>()
			// A count of zero or below gives an empty row. Every cell is decoded by
			// PageTableCell's decoder, though the list's element type stays TlMessage.
			for(i in 0 until count) list.add(decoder.unsafeDecodeFull(stream) as TlMessage)
			return PageTableRow(
				cells = list,
			)
		}
	}
}
