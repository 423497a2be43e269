/*
 * Serializes and deserializes an invite-to-group-call action made of a nested group call and a
 * list of 64-bit user ids. encodedSize must agree with encodeBody byte for byte. Both cover the
 * nested call, then a vector header of constructor id and count, then each id. The companion
 * decodes in that same order and rejects any vector header other than the one encodeBody writes.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public class MessageActionInviteToGroupCall(
  public var call: InputGroupCall,
  public var users: ArrayList<Long>,
) : MessageAction {
  override val constructor: Int
    get() = 1345295095

  override val encodedSize: Int
    get() {
      // Starts at 4 for the constructor id, which encodeBody does not write itself. For example,
      // three users make the vector part 8 + 3 * 8 = 32 bytes on top of the nested call.
      var tmp_ = 4
      tmp_ += call.encodedSize
      // vector constructor and count, then one int64 per user
      tmp_ += 8 + users.size * 8
      return tmp_
    }

  override fun encodeBody(stream: AbstractSerializedData) {
    call.encodeFull(stream)
    // vector constructor
    stream.writeInt32(481674261)
    stream.writeInt32(users.size)
    for (user in users) {
      stream.writeInt64(user)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MessageActionInviteToGroupCall) return false
    if (call != other.call) return false
    if (users != other.users) return false
    return true
  }

  override fun hashCode(): Int {
    var tmp_ = 0
    tmp_ = 31 * tmp_ + call.hashCode()
    tmp_ = 31 * tmp_ + users.hashCode()
    return tmp_
  }

  override fun toString(): String {
    val tmp_ = StringBuilder()
    tmp_.append("MessageActionInviteToGroupCall(")
    tmp_.append("call=")
    tmp_.append(call)
    tmp_.append(", ")
    tmp_.append("users=")
    tmp_.append(users)
    tmp_.append(')')
    return tmp_.toString()
  }

  public companion object : TlMessageDecoder<MessageActionInviteToGroupCall> {
    override val constructor: Int
      get() = 1345295095

    override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageActionInviteToGroupCall {
      val call = InputGroupCall.unsafeDecodeFull(stream)
      val vectorConstructor = stream.readInt32(true)
      // A mismatched header throws UnknownConstructor before any count or user id is read.
      if (vectorConstructor != 481674261) {
        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
      }
      val count = stream.readInt32(true)
      val users = ArrayList<Long>()
      // A count of zero or below runs no iterations and yields an empty list.
      for (i in 0 until count) {
        users.add(stream.readInt64(true))
      }
      return MessageActionInviteToGroupCall(call, users)
    }
  }
}
