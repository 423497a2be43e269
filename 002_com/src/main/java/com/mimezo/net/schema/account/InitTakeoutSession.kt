/*
 * Request built from five boolean switches, a files switch and an optional maximum file size,
 * packed into one Int32 flags word followed by the size when present; the reply is parsed as
 * Takeout. encodeBody derives the flags from the fields and writes the size only when bit 32 is
 * set. The companion decoder reads the flags first and uses them to decide whether a size follows.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class InitTakeoutSession(
	var contacts: Boolean,
	var messageUsers: Boolean,
	var messageChats: Boolean,
	var messageMegagroups: Boolean,
	var messageChannels: Boolean,
	var files: Boolean,
	var fileMaxSize: Int?
) : TlFunctionSingleton {
  override val constructor: Int = -262453244

  override val encodedSize: Int
    get() {
      val tl = Tl
      var size = 0
      // Counts the 4-byte size only under the same condition encodeBody uses to set bit 32: files
      // true and fileMaxSize non-null.
      if (files) {
        val value = fileMaxSize
        if (value != null) {
          size += 4
        }
      }
      // This is 4 for the flags word and 4 for the Int constructor; for example, files true with
      // fileMaxSize 1000 gives 12, and otherwise the size is 8.
      size += 8
      return size
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InitTakeoutSession) return false
    if (contacts != other.contacts) return false
    if (messageUsers != other.messageUsers) return false
    if (messageChats != other.messageChats) return false
    if (messageMegagroups != other.messageMegagroups) return false
    if (messageChannels != other.messageChannels) return false
    if (files != other.files) return false
    if (fileMaxSize != other.fileMaxSize) return false
    return true
  }

  override fun hashCode(): Int {
    var result = contacts.hashCode()
    result = 31 * result + messageUsers.hashCode()
    result = 31 * result + messageChats.hashCode()
    result = 31 * result + messageMegagroups.hashCode()
    result = 31 * result + messageChannels.hashCode()
    result = 31 * result + files.hashCode()
    result = 31 * result + (fileMaxSize?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "InitTakeoutSession(contacts=$contacts, messageUsers=$messageUsers, messageChats=$messageChats, messageMegagroups=$messageMegagroups, messageChannels=$messageChannels, files=$files, fileMaxSize=$fileMaxSize)"

  override fun encodeBody(stream: AbstractSerializedData) {
    val tl = Tl
    var flags = 0
    // Bit 32 needs both values: files true with a null size sets no bit, and a size with files
    // false is not written.
    if (files && fileMaxSize != null) {
      flags = flags or 32
    }
    // Each of the other switches owns one bit: contacts 1, messageUsers 2, messageChats 4,
    // messageMegagroups 8 and messageChannels 16; for example, contacts plus a sent size gives
    // flags 33.
    if (contacts) {
      flags = flags or 1
    }
    if (messageUsers) {
      flags = flags or 2
    }
    if (messageChats) {
      flags = flags or 4
    }
    if (messageMegagroups) {
      flags = flags or 8
    }
    if (messageChannels) {
      flags = flags or 16
    }
    stream.writeInt32(flags)
    if ((flags and 32) != 0) {
      val v = fileMaxSize!!
      stream.writeInt32(v)
    }
  }

  override fun decodeResponse(stream: AbstractSerializedData): Takeout =
      Takeout.unsafeDecodeFull(stream)

  companion object : TlMessageDecoder<InitTakeoutSession> {
    override val constructor: Int = -262453244

    override fun unsafeDecodeBody(stream: AbstractSerializedData): InitTakeoutSession {
      val flags = stream.readInt32(true)
      val tl = Tl
      // files has no bit of its own, so it decodes as true only when a size followed the flags.
      val _files = ((flags and 32) != 0)
      val _contacts = ((flags and 1) != 0)
      val _messageUsers = ((flags and 2) != 0)
      val _messageChats = ((flags and 4) != 0)
      val _messageMegagroups = ((flags and 8) != 0)
      val _messageChannels = ((flags and 16) != 0)
      val _fileMaxSize = if ((flags and 32) != 0) stream.readInt32(true) else null
      return InitTakeoutSession(_contacts, _messageUsers, _messageChats, _messageMegagroups, _messageChannels, _files, _fileMaxSize)
    }
  }
}
