/*
 * Models a dialog filter as nine boolean options, an id, a title, an optional emoticon and three
 * peer lists, and converts it to and from a binary stream. encodeBody packs the booleans and the
 * emoticon's presence into one flags word. It then writes the id, the title, the emoticon if
 * present, and three vector-headed lists. The companion's unsafeDecodeBody reads the same fields
 * back in the same order. encodedSize predicts the byte count of that layout, and equals and
 * hashCode compare every field, with the lists compared by contents.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

class DialogFilter(
		var contacts: Boolean,
		var nonContacts: Boolean,
		var groups: Boolean,
		var broadcasts: Boolean,
		var broadcastLists: Boolean,
		var bots: Boolean,
		var excludeMuted: Boolean,
		var excludeRead: Boolean,
		var excludeArchived: Boolean,
		var id: Int,
		var title: String,
		@JvmField var emoticon: String?,
		val pinnedPeers: ArrayList<TlMessage>,
		val includePeers: ArrayList<TlMessage>,
		val excludePeers: ArrayList<TlMessage>
) : TlType, TlMessage {

	/**
	 * The no-argument form sets every flag false, id to 0, emoticon to null and all three lists
	 * empty, for callers that fill in the fields afterwards.
	 */
	constructor() : this(false, false, false, false, false, false, false, false, false, 0, "", null, ArrayList(), ArrayList(), ArrayList())

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DialogFilter) return false
		if (contacts != other.contacts) return false
		if (nonContacts != other.nonContacts) return false
		if (groups != other.groups) return false
		if (broadcasts != other.broadcasts) return false
		if (broadcastLists != other.broadcastLists) return false
		if (bots != other.bots) return false
		if (excludeMuted != other.excludeMuted) return false
		if (excludeRead != other.excludeRead) return false
		if (excludeArchived != other.excludeArchived) return false
		if (id != other.id) return false
		if (title != other.title) return false
		if (emoticon != other.emoticon) return false
		if (pinnedPeers != other.pinnedPeers) return false
		if (includePeers != other.includePeers) return false
		return excludePeers == other.excludePeers
	}

	/**
	 * Combines the fields in the same order that equals compares them, multiplying by 31 at each
	 * step, so equal filters hash alike; mutating a field or list after storing the object in a
	 * hash-based collection changes its hash.
	 */
	override fun hashCode(): Int {
		var result = contacts.hashCode()
		result = 31 * result + nonContacts.hashCode()
		result = 31 * result + groups.hashCode()
		result = 31 * result + broadcasts.hashCode()
		result = 31 * result + broadcastLists.hashCode()
		result = 31 * result + bots.hashCode()
		result = 31 * result + excludeMuted.hashCode()
		result = 31 * result + excludeRead.hashCode()
		result = 31 * result + excludeArchived.hashCode()
		result = 31 * result + id
		result = 31 * result + title.hashCode()
		result = 31 * result + (emoticon?.hashCode() ?: 0)
		result = 31 * result + pinnedPeers.hashCode()
		result = 31 * result + includePeers.hashCode()
		result = 31 * result + excludePeers.hashCode()
		return result
	}

	override val constructor: Int
		get() = 1949890536

	override fun encodeBody(stream: AbstractSerializedData) {
		// Each option owns one bit, but bots is 16 and broadcastLists is 32, so the bits do not
		// follow declaration order. Example: contacts and groups set with an emoticon gives 1 or 4
		// or 0x2000000 = 0x2000005.
		val flags = (if (contacts) 1 else 0) or
				(if (nonContacts) 2 else 0) or
				(if (groups) 4 else 0) or
				(if (broadcasts) 8 else 0) or
				(if (broadcastLists) 32 else 0) or
				(if (bots) 16 else 0) or
				(if (excludeMuted) 2048 else 0) or
				(if (excludeRead) 4096 else 0) or
				(if (excludeArchived) 8192 else 0) or
				// This bit is set only when emoticon is non-null, and it tells the decoder whether
				// an emoticon string follows the title.
				0x2000000.let { if (emoticon != null) it else 0 }
		stream.writeInt32(flags)
		stream.writeInt32(id)
		stream.writeString(title)
		// The emoticon is written between the title and the lists only when it is present,
		// matching the flag bit above; the null check guards the !!.
		if (emoticon != null) stream.writeString(emoticon!!)
		// vector constructor
		stream.writeInt32(481674261)
		// Each list is written as the vector constructor, then a 4-byte count, then every entry in
		// list order through its own encodeFull.
		stream.writeInt32(pinnedPeers.size)
		for (entry in pinnedPeers) {
			entry.encodeFull(stream)
		}
		stream.writeInt32(481674261)
		stream.writeInt32(includePeers.size)
		for (entry in includePeers) {
			entry.encodeFull(stream)
		}
		stream.writeInt32(481674261)
		stream.writeInt32(excludePeers.size)
		for (entry in excludePeers) {
			entry.encodeFull(stream)
		}
	}

	override val encodedSize: Int
		get() {
			// Sums the pieces of the layout that encodeBody writes, so adding a field to one of
			// them needs the same change in the other.
			var size = 0

			// string bytes plus length prefix, then padding
			size += emoticon
					?.let { TlString.encodedSize(it).let { bytes -> (bytes + (if (bytes < 254) 1 else 4)).let { total -> total + (total and 3).let { pad -> if (pad != 0) 4 - pad else 0 } } } }
					?: 0
			// Fixed 12 bytes of 4-byte words, which include the flags and id words written by
			// encodeBody.
			size += 12
			// Worked example: if TlString.encodedSize gives 4, the 1-byte prefix makes 5, and 5
			// and 3 is 1, so 3 padding bytes bring it to 8. A size of 300 takes a 4-byte prefix
			// for 304, which is already a multiple of four.
			size += title
					?.let { TlString.encodedSize(it).let { bytes -> (bytes + (if (bytes < 254) 1 else 4)).let { total -> total + (total and 3).let { pad -> if (pad != 0) 4 - pad else 0 } } } }
					?: 0
			// Each list costs 8 bytes for its vector constructor and count, plus the sum of its
			// entries' encodedSize; an empty list still costs 8.
			size += pinnedPeers?.let { aList -> 8 + aList.sumOf { it.encodedSize } } ?: 0
			size += includePeers?.let { aList -> 8 + aList.sumOf { it.encodedSize } } ?: 0
			size += excludePeers?.let { aList -> 8 + aList.sumOf { it.encodedSize } } ?: 0

			return size
		}

	override fun toString(): String {
		return "DialogFilter(contacts=$contacts, nonContacts=$nonContacts, groups=$groups, broadcasts=$broadcasts, broadcastLists=$broadcastLists, bots=$bots, excludeMuted=$excludeMuted, excludeRead=$excludeRead, excludeArchived=$excludeArchived, id=$id, title=$title, emoticon=$emoticon, pinnedPeers=$pinnedPeers, includePeers=$includePeers, excludePeers=$excludePeers)"
	}

	companion object : TlMessageDecoder<DialogFilter> {

		override val constructor: Int
			get() = 1949890536

		override fun unsafeDecodeBody(stream: AbstractSerializedData): DialogFilter {
			// Fields are read in exactly the order encodeBody writes them, so a change on one side
			// must be mirrored on the other.
			val flags = stream.readInt32(true)
			val contacts = (flags and 1) != 0
			val nonContacts = (flags and 2) != 0
			val groups = (flags and 4) != 0
			val broadcasts = (flags and 8) != 0
			val broadcastLists = (flags and 32) != 0
			val bots = (flags and 16) != 0
			val excludeMuted = (flags and 2048) != 0
			val excludeRead = (flags and 4096) != 0
			val excludeArchived = (flags and 8192) != 0
			// When this bit is set, the emoticon string is read right after the title; otherwise
			// emoticon stays null.
			val unknown2 = (flags and 0x2000000) != 0
			val id = stream.readInt32(true)
			val title = stream.readString(true)
			val emoticon = if (unknown2) stream.readString(true) else null
			val magic1 = stream.readInt32(true)
			// Each list must begin with the vector constructor; any other value throws
			// UnknownConstructor carrying the value read and the expected one.
			if (magic1 != 481674261) {
				throw UnknownConstructor(magic1.toUInt(), intArrayOf(481674261))
			}
			val pinnedPeersSize = stream.readInt32(true)
			// A negative count fails with IllegalArgumentException before any entry is read, and a
			// zero count yields an empty list.
			require(pinnedPeersSize >= 0) { "Negative vector size: $pinnedPeersSize" }
			val pinnedPeers = ArrayList<TlMessage>().apply {
				repeat(pinnedPeersSize) {
					// Entries are decoded with InputPeer's decoder and stored as TlMessage, so
					// decoded lists hold only what that decoder returns, even though encodeBody
					// accepts any TlMessage.
					add(InputPeer.Companion.unsafeDecodeFull(stream) as TlMessage)
				}
			}
			val magic2 = stream.readInt32(true)
			if (magic2 != 481674261) {
				throw UnknownConstructor(magic2.toUInt(), intArrayOf(481674261))
			}
			val includePeersSize = stream.readInt32(true)
			require(includePeersSize >= 0) { "Negative vector size: $includePeersSize" }
			val includePeers = ArrayList<TlMessage>().apply {
				repeat(includePeersSize) {
					add(InputPeer.Companion.unsafeDecodeFull(stream) as TlMessage)
				}
			}
			val magic3 = stream.readInt32(true)
			if (magic3 != 481674261) {
				throw UnknownConstructor(magic3.toUInt(), intArrayOf(481674261))
			}
			val excludePeersSize = stream.readInt32(true)
			require(excludePeersSize >= 0) { "Negative vector size: $excludePeersSize" }
			val excludePeers = ArrayList<TlMessage>().apply {
				repeat(excludePeersSize) {
					add(InputPeer.Companion.unsafeDecodeFull(stream) as TlMessage)
				}
			}

			// The title!! throws NullPointerException if readString returned null, and the decoded
			// lists are handed to the new object without copying.
			return DialogFilter(
				contacts,
				nonContacts,
				groups,
				broadcasts,
				broadcastLists,
				bots,
				excludeMuted,
				excludeRead,
				excludeArchived,
				id,
				title!!,
				emoticon,
				pinnedPeers,
				includePeers,
				excludePeers
			)
		}

	}

}
