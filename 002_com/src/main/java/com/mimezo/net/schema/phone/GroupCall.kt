/*
 * Holds a group call reply: the call itself, a page of participants, the offset for fetching the
 * next page, and the related chats and users. encodedSize, encodeBody and the companion's
 * unsafeDecodeBody all walk the fields in one fixed order: call, participants, offset, chats,
 * users. A change to one of them must be mirrored in the other two. Each list is framed by a
 * marker word and a count before its elements.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.GroupCallParticipant
import com.mimezo.net.schema.User

import java.io.IOException
import java.util.ArrayList

/**
 * Info about a group call
 *
 * @param call A group call
 *
 * @param participants Participants of the group call
 *
 * @param participantsNextOffset Next offset to use when fetching the next participants
 *
 * @param chats Related chats
 *
 * @param users Related users
 */
public data class GroupCall(
  public var call: com.mimezo.net.schema.GroupCall,
  public var participants: ArrayList<GroupCallParticipant>,
  public var participantsNextOffset: String,
  public var chats: ArrayList<Chat>,
  public var users: ArrayList<User>
) : TlType,
    TlMessage {
  override val constructor: Int
    get() = GroupCall.constructor

  /**
   * The total includes 4 bytes for the constructor id, which encodeBody does not write itself.
   */
  public override val encodedSize: Int get() {
    var size = 0
    // call is the GroupCall type from com.mimezo.net.schema, written in full because this class
    // shares its simple name.
    size += this.call?.encodedSize ?: 0
    // constructor id
    size += 4
    // Lists cost 8 bytes of marker and count plus each element's size, so two participants of 40
    // bytes each give 8 + 80 = 88.
    size += this.participants.let {
      var sum = 8
      it.forEach { sum += it?.encodedSize ?: 0 }
      sum
    }
    // length prefix plus bytes, padded to a multiple of 4
    size += this.participantsNextOffset?.let { l ->
      TlString.encodedSize(l).let { stringSize -> (if (stringSize < 254) 1 + stringSize else 4 + stringSize).let { total -> total + (if ((total and 3) == 0) 0 else 4 - (total and 3)) } }
    } ?: 0
    size += this.chats.let {
      var sum = 8
      it.forEach { sum += it?.encodedSize ?: 0 }
      sum
    }
    size += this.users.let {
      var sum = 8
      it.forEach { sum += it?.encodedSize ?: 0 }
      sum
    }
    return size
  }

  public override fun encodeBody(stream: com.mimezo.tgnet.AbstractSerializedData) {
    this.call.encodeFull(stream)
    this.participants.let { it ->
      stream.writeInt32(0x1cb5c415)
      stream.writeInt32(it.size)
      it.forEach { it.encodeFull(stream) }
    }
    // encodedSize counts this string with a 1-byte prefix below 254 bytes and a 4-byte prefix
    // otherwise, then pads to a multiple of 4. writeString must produce that same layout for the
    // size to hold.
    stream.writeString(this.participantsNextOffset!!)
    this.chats.let { it ->
      stream.writeInt32(0x1cb5c415)
      stream.writeInt32(it.size)
      it.forEach { it.encodeFull(stream) }
    }
    this.users.let { it ->
      stream.writeInt32(0x1cb5c415)
      stream.writeInt32(it.size)
      it.forEach { it.encodeFull(stream) }
    }
  }

  public companion object : TlMessageDecoder<GroupCall> {
    public override val constructor: Int = 0x9e727aad.toInt()

    @Throws(UnknownConstructor::class, IOException::class)
    public override fun unsafeDecodeBody(stream: com.mimezo.tgnet.AbstractSerializedData):
        GroupCall = GroupCall(
        call = com.mimezo.net.schema.GroupCall.unsafeDecodeFull(stream),
        participants = run { 
                stream.readInt32(true).apply { if (this != 0x1cb5c415) throw UnknownConstructor(this.toUInt(), expected = intArrayOf(0x1cb5c415)) }
                val len1 = stream.readInt32(true)
                // A negative count stops decoding with IOException before the list is built, and a
                // count of 0 yields an empty list.
                if (len1 < 0) throw IOException("Invalid vector length: $len1")
                // Elements follow one another with no separators, so each decoder must consume
                // exactly its own bytes for the next field to line up.
                ArrayList<GroupCallParticipant>().apply { repeat(len1) { add(GroupCallParticipant.unsafeDecodeFull(stream)) } }
            },
        participantsNextOffset = stream.readString(true),
        chats = run { 
                stream.readInt32(true).apply { if (this != 0x1cb5c415) throw UnknownConstructor(this.toUInt(), expected = intArrayOf(0x1cb5c415)) }
                val len1 = stream.readInt32(true)
                if (len1 < 0) throw IOException("Invalid vector length: $len1")
                ArrayList<Chat>().apply { repeat(len1) { add(Chat.unsafeDecodeFull(stream)) } }
            },
        users = run { 
                stream.readInt32(true).apply { if (this != 0x1cb5c415) throw UnknownConstructor(this.toUInt(), expected = intArrayOf(0x1cb5c415)) }
                val len1 = stream.readInt32(true)
                if (len1 < 0) throw IOException("Invalid vector length: $len1")
                ArrayList<User>().apply { repeat(len1) { add(User.unsafeDecodeFull(stream)) } }
            }
      )
  }
}
