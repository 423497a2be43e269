/*
 * Represents a dialog peer that points at a folder by its integer ID. It is encoded as the
 * constructor ID followed by one 32-bit folderId, and the companion reads that same body back, so
 * encodeBody and unsafeDecodeBody must stay in step.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class DialogPeerFolder(
	var folderId: Int,
) : DialogPeer {
	override val constructor get() = 1363483106

	/**
	 * Four bytes of constructor ID plus four for folderId.
	 */
	override val encodedSize get() = 8

	override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeInt32(folderId)
	} 

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DialogPeerFolder) return false
		
		if (folderId != other.folderId) return false
		
		return true
	}

	override fun hashCode(): Int {
		var result = folderId
		return result
	}

	override fun toString(): String {
		return "DialogPeerFolder(folderId=$folderId)"
	}

	companion object : TlMessageDecoder<DialogPeerFolder> {
		override val constructor get() = 1363483106

		override fun unsafeDecodeBody(stream: AbstractSerializedData): DialogPeerFolder {
			val folderId = stream.readInt32(true)
			return DialogPeerFolder(folderId)
		}
	}
}
