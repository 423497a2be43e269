/*
 * Reports the pinned dialog list, optionally scoped to a folder. A flags word records which
 * optional parts are present: bit value 1 for the order vector, 2 for folderId. The folder id,
 * when present, precedes the vector both when decoding and in encodeBody. Each order element is
 * decoded through DialogPeer and written back with encodeFull, and its size comes from the item's
 * own encodedSize.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

class UpdatePinnedDialogs : Update {
	var folderId: Int?
	var order: java.util.ArrayList<TlMessage>?
	constructor(folderId: Int?, order: java.util.ArrayList<TlMessage>?) {
		this.folderId = folderId
		this.order = order
	}
	companion object : TlMessageDecoder<UpdatePinnedDialogs> {
		override val constructor: Int
			get() = 0xfa0f3ca2.toInt()

		@Throws(UnknownConstructor::class, IOException::class)
		override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdatePinnedDialogs {
			val flags = stream.readInt32(true)
			val hasOrder = ((flags and 1) != 0)
			val hasFolderId = ((flags and 2) != 0)
			// An absent folder id stays null, which clears bit 2 again when re-encoding.
			val folderId = if (hasFolderId == true) stream.readInt32(true) else null
			var order: java.util.ArrayList<TlMessage>? = null
			if (hasOrder == true) {
				// vector constructor
				val vectorConstructor = stream.readInt32(true)
				if (vectorConstructor != 0x1cb5c415) {
					throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(0x1cb5c415))
				}
				val count = stream.readInt32(true)
				order = java.util.ArrayList<TlMessage>()
				for (i in 0 until count) {
					// Elements are decoded in full through DialogPeer, the counterpart of
					// encodeFull used when writing.
					order.add(DialogPeer.unsafeDecodeFull(stream) as TlMessage)
				}
			}
			return UpdatePinnedDialogs(folderId = folderId, order = order)
		}
	}

	override val encodedSize: Int get() {
		// Starts at 8, four bytes of which are the flags word; e.g. folderId 3 with a null order
		// gives 8 + 4 = 12.
		var size = 8

		val order = order
		// A null order adds nothing, while an empty list still costs the 8-byte vector header.
		if (order != null) {
			// vector constructor and count
			size += 8
			for (item in order) {
				size += item.encodedSize
			}
		}
		if (folderId != null) {
			size += 4
		}

		return size
	}

	override val constructor: Int get() {
		return 0xfa0f3ca2.toInt()
	}

	override fun encodeBody(stream: AbstractSerializedData) {
		// Flags are derived from nullness, so setting a field to null drops it from the output.
		val hasFolderId = folderId != null
		val hasOrder = order != null
		var flags = 0
		if (hasFolderId == true) {
			flags = flags or 2
		}
		if (hasOrder == true) {
			flags = flags or 1
		}
		stream.writeInt32(flags)
		if (hasFolderId == true) {
			// Safe to assert here because hasFolderId was just checked against the same field.
			stream.writeInt32(folderId!!)
		}
		if (hasOrder == true) {
			val order = order!!
			// vector constructor
			stream.writeInt32(0x1cb5c415)
			stream.writeInt32(order.size)
			for (item in order) {
				item.encodeFull(stream)
			}
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as? UpdatePinnedDialogs ?: return false
		if (folderId != other.folderId) return false
		// Lists compare element by element, relying on each element's own equals.
		if (order != other.order) return false
		return true
	}

	override fun hashCode(): Int {
		var result = folderId?.hashCode() ?: 0
		result = 31 * result + (order?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "UpdatePinnedDialogs(folderId=${folderId}, order=${order})"
	}
}
