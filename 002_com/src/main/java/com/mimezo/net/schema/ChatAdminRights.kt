/*
 * Packs twelve admin permissions into one 32-bit flags word. encodeBody ORs a fixed bit for each
 * true field, and the companion decoder tests the same bits to rebuild the fields, so the masks in
 * the two places must stay identical. The no-argument constructor gives a set with every
 * permission off.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

data class ChatAdminRights(
  var changeInfo: Boolean,
  var postMessages: Boolean,
  var editMessages: Boolean,
  var deleteMessages: Boolean,
  var banUsers: Boolean,
  var inviteUsers: Boolean,
  var pinMessages: Boolean,
  var addAdmins: Boolean,
  var anonymous: Boolean,
  var manageCall: Boolean,
  var other: Boolean,
  var createCall: Boolean,
) : TlType, TlMessage {
  override val constructor: Int = 1605510357

  /**
   * Four bytes of constructor id plus four bytes of flags, whichever fields are set.
   */
  override val encodedSize: Int
    get() = 8

  /**
   * Every flag is false, which encodes as a flags word of 0.
   */
  constructor() : this(changeInfo = false, postMessages = false, editMessages = false,
      deleteMessages = false, banUsers = false, inviteUsers = false, pinMessages = false,
      addAdmins = false, anonymous = false, manageCall = false, other = false,
      createCall = false)

  override fun encodeBody(stream: AbstractSerializedData) {
    // Only bits 0 to 5, 7, 9 to 12 and 31 are used, and bits 6 and 8 are skipped. For example, if
    // only changeInfo and banUsers are true, the word is 0b1 or 0b10000 = 17. createCall uses
    // Int.MIN_VALUE, the sign bit, so setting it makes the written int negative.
    stream.writeInt32((if(changeInfo) 0b1 else 0) or (if(postMessages) 0b10 else 0) or (if(editMessages) 0b100 else 0) or (if(deleteMessages) 0b1000 else 0) or (if(banUsers) 0b10000 else 0) or (if(inviteUsers) 0b100000 else 0) or (if(pinMessages) 0b10000000 else 0) or (if(addAdmins) 0b1000000000 else 0) or (if(anonymous) 0b10000000000 else 0) or (if(manageCall) 0b100000000000 else 0) or (if(other) 0b1000000000000 else 0) or (if(createCall) Int.MIN_VALUE else 0))
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChatAdminRights) return false
    if (changeInfo != other.changeInfo) return false
    if (postMessages != other.postMessages) return false
    if (editMessages != other.editMessages) return false
    if (deleteMessages != other.deleteMessages) return false
    if (banUsers != other.banUsers) return false
    if (inviteUsers != other.inviteUsers) return false
    if (pinMessages != other.pinMessages) return false
    if (addAdmins != other.addAdmins) return false
    if (anonymous != other.anonymous) return false
    if (manageCall != other.manageCall) return false
    // this.other is needed because the parameter named other shadows the property of the same
    // name.
    if (this.other != other.other) return false
    if (createCall != other.createCall) return false
    return true
  }

  /**
   * Folds the twelve fields in declaration order with the multiply-by-31 scheme. These are the
   * same fields equals compares, so equal instances hash alike.
   */
  override fun hashCode(): Int {
    var result = changeInfo.hashCode()
    result = result * 31 + postMessages.hashCode()
    result = result * 31 + editMessages.hashCode()
    result = result * 31 + deleteMessages.hashCode()
    result = result * 31 + banUsers.hashCode()
    result = result * 31 + inviteUsers.hashCode()
    result = result * 31 + pinMessages.hashCode()
    result = result * 31 + addAdmins.hashCode()
    result = result * 31 + anonymous.hashCode()
    result = result * 31 + manageCall.hashCode()
    // Here other names the Boolean property, because no parameter shadows it in this method.
    result = result * 31 + other.hashCode()
    result = result * 31 + createCall.hashCode()
    return result
  }

  override fun toString(): String = "ChatAdminRights(" +
      "changeInfo=$changeInfo, " +
      "postMessages=$postMessages, " +
      "editMessages=$editMessages, " +
      "deleteMessages=$deleteMessages, " +
      "banUsers=$banUsers, " +
      "inviteUsers=$inviteUsers, " +
      "pinMessages=$pinMessages, " +
      "addAdmins=$addAdmins, " +
      "anonymous=$anonymous, " +
      "manageCall=$manageCall, " +
      "other=$other, " +
      "createCall=$createCall" +
      ")"

  companion object : TlMessageDecoder<ChatAdminRights> {
    override val constructor: Int = 1605510357

    override fun unsafeDecodeBody(stream: AbstractSerializedData): ChatAdminRights {
      // The whole body is this one word. Bits outside the twelve masks are ignored, so they are
      // lost if a value is decoded and then encoded again.
      val flags = stream.readInt32(true)

      // A negative flags value sets createCall, because its mask is the sign bit.
      return ChatAdminRights(
        changeInfo = (flags and 0b1) != 0,
        postMessages = (flags and 0b10) != 0,
        editMessages = (flags and 0b100) != 0,
        deleteMessages = (flags and 0b1000) != 0,
        banUsers = (flags and 0b10000) != 0,
        inviteUsers = (flags and 0b100000) != 0,
        pinMessages = (flags and 0b10000000) != 0,
        addAdmins = (flags and 0b1000000000) != 0,
        anonymous = (flags and 0b10000000000) != 0,
        manageCall = (flags and 0b100000000000) != 0,
        other = (flags and 0b1000000000000) != 0,
        createCall = (flags and Int.MIN_VALUE) != 0)
    }

  }
}
