/*
 * Describes a call (id, initiator, title, creation time, participant ids and relay servers) and
 * converts it to and from the TL byte stream. encodedSize must match encodeBody field for field.
 * That means strings with their length prefix and 4-byte padding, then two vectors, each headed by
 * the 0x1cb5c415 constructor and a count. The companion decoder reads the same fields in the same
 * order. It rejects a wrong vector header or a negative count, and decodes each relay as a full
 * IceServer message.
 */
package com.mimezo.net.schema.call

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.IceServer
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

// 0x4023e115 = 1076093205
class CallDescription(
  val id: String,
  val initiatorId: Int,
  val title: String,
  val creationTime: Long,
  private val participants: ArrayList<Int>,
  val relays: ArrayList<TlMessage>
): TlType, TlMessage {

  override val constructor: Int
    get() = 0x4023e115

  override val encodedSize: Int
    get() {
      // A string's size is its encoded bytes plus a length prefix: one byte below 254, four bytes
      // otherwise.
      var idSize = TlString.encodedSize(id)
      idSize += if (idSize < 254) 1 else 4 // length prefix
      // Padding rounds the string up to a multiple of 4. For example, 5 encoded bytes become 6
      // with the prefix, 6 and 3 = 2, so two padding bytes bring it to 8.
      val idPadding = idSize and 3
      var titleSize = TlString.encodedSize(title)
      titleSize += if (titleSize < 254) 1 else 4 // length prefix
      val titlePadding = titleSize and 3
      // Each relay is written with encodeFull, so its own encodedSize is added as is. The 8 covers
      // only the vector constructor and count.
      var relaysSize = 8 // vector constructor and count
      for (relay in relays) relaysSize += relay.encodedSize
      // The participants vector adds an 8-byte header plus 4 bytes per id, so three participants
      // take 20 bytes.
      return 0 +
        4 + // constructor
        idSize + (if (idPadding == 0) 0 else 4 - idPadding) +
        4 + // initiatorId
        titleSize + (if (titlePadding == 0) 0 else 4 - titlePadding) +
        8 + // creationTime
        8 + 4 * participants.size +
        relaysSize
    }

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeString(id)
    stream.writeInt32(initiatorId)
    stream.writeString(title)
    stream.writeInt64(creationTime)
    // Participant ids are raw Int32 values with no constructor per element, unlike relays.
    stream.writeInt32(0x1cb5c415) // vector constructor
    stream.writeInt32(participants.size)
    for (participant in participants) stream.writeInt32(participant)
    stream.writeInt32(0x1cb5c415) // vector constructor
    stream.writeInt32(relays.size)
    for (relay in relays) relay.encodeFull(stream)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CallDescription) return false

    if (id != other.id) return false
    if (initiatorId != other.initiatorId) return false
    if (title != other.title) return false
    if (creationTime != other.creationTime) return false
    // List equality is element-wise and order-sensitive, so the same participants in another order
    // make two descriptions unequal.
    if (participants != other.participants) return false
    if (relays != other.relays) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + initiatorId
    result = 31 * result + title.hashCode()
    result = 31 * result + creationTime.hashCode()
    result = 31 * result + participants.hashCode()
    result = 31 * result + relays.hashCode()
    return result
  }

  override fun toString(): String = "CallDescription(id=$id, initiatorId=$initiatorId, title=$title, creationTime=$creationTime, participants=$participants, relays=$relays)"

  companion object : TlMessageDecoder<CallDescription> {

    override val constructor: Int
      get() = 0x4023e115

    @Throws(IOException::class)
    override fun unsafeDecodeBody(stream: AbstractSerializedData): CallDescription {
      val id = stream.readString(true)
      val initiatorId = stream.readInt32(true)
      val title = stream.readString(true)
      val creationTime = stream.readInt64(true)
      val participantsConstructor = stream.readInt32(true)
      // A header other than the vector constructor throws UnknownConstructor before any count is
      // read.
      if (participantsConstructor != 0x1cb5c415) {
        throw UnknownConstructor(participantsConstructor.toUInt(), intArrayOf())
      }
      val participantCount = stream.readInt32(true)
      // A negative count throws IOException. A zero count yields an empty list.
      if (participantCount < 0) {
        throw IOException("Invalid vector size: $participantCount")
      }
      val participants = ArrayList<Int>()
      for (i in 0 until participantCount) participants.add(stream.readInt32(true))
      val relaysConstructor = stream.readInt32(true)
      if (relaysConstructor != 0x1cb5c415) {
        throw UnknownConstructor(relaysConstructor.toUInt(), intArrayOf(0x1cb5c415))
      }
      val relayCount = stream.readInt32(true)
      if (relayCount < 0) {
        throw IOException("Invalid vector size: $relayCount")
      }
      val relays = ArrayList<TlMessage>()
      // Each relay must decode as a full IceServer message, constructor included, and is stored as
      // a TlMessage.
      for (i in 0 until relayCount) relays.add(IceServer.unsafeDecodeFull(stream) as TlMessage)
      // id and title are asserted non-null, so a null string from readString throws
      // NullPointerException.
      return CallDescription(
        id!!,
        initiatorId,
        title!!,
        creationTime,
        participants,
        relays
      )
    }
  }
}
