/*
 * Models a push payload as a flag-gated record and converts it to and from a binary stream through
 * AbstractSerializedData. The companion decoder reads a 32-bit flags word first, then reads only
 * the fields whose bits are set, in the same order that encodeBody writes them. encodedSize
 * predicts the byte count from which fields are non-null. Bits 0, 1 and 3 to 16 each gate one
 * field, while bit 17 gates updates, miniAppId, miniAppName and actionUrl together. equals,
 * hashCode and toString cover all twenty fields.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Every field is nullable, and null means the field is absent with its flag bit clear on the wire.
 * Fields are mutable vars, so equality and the hash change if a field is set after the object is
 * stored in a hash-based collection.
 */
class PushBody(
    var addr: String?,
    var callAh: Long?,
    var callId: Long?,
    var channelId: Int?,
    var chatFromId: Int?,
    var chatId: Int?,
    var contactId: Int?,
    var groupCallId: Long?,
    var dc: Int?,
    var fromId: Int?,
    var maxId: Int?,
    var mention: Int?,
    var messages: String?,
    var msgId: Int?,
    var phoneNumber: String?,
    var randomId: String?,
    var updates: Updates?,
    var miniAppId: String?,
    var miniAppName: String?,
    var actionUrl: String?,
) : TlType, TlMessage {
    @kotlin.Suppress("UNCHECKED_CAST")
    companion object : TlMessageDecoder<PushBody> {
        /**
         * Assumes the stream is positioned at the flags word, just past any constructor id. The
         * read order is fixed: flags, then the fields in ascending bit order, then the bit-17
         * group. Any change must be mirrored in encodeBody, or later fields are read from the
         * wrong offsets. Example: flags 0x00004400 has bits 10 and 14 set, so only fromId and then
         * msgId are read as 32-bit ints, and every other field is null.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): PushBody {
            val flags = stream.readInt32(true)
            // Bit 17 is tested first, but its fields are read last. Bit 2 is never tested, so a
            // set bit 2 causes no read.
            val hasMiniApp = flags and (1 shl 17) != 0
            val hasAddr = flags and (1 shl 0) != 0
            val hasCallAh = flags and (1 shl 1) != 0
            val hasCallId = flags and (1 shl 3) != 0
            val hasChannelId = flags and (1 shl 4) != 0
            val hasChatFromId = flags and (1 shl 5) != 0
            val hasChatId = flags and (1 shl 6) != 0
            val hasContactId = flags and (1 shl 7) != 0
            val hasGroupCallId = flags and (1 shl 8) != 0
            val hasDc = flags and (1 shl 9) != 0
            val hasFromId = flags and (1 shl 10) != 0
            val hasMaxId = flags and (1 shl 11) != 0
            val hasMention = flags and (1 shl 12) != 0
            val hasMessages = flags and (1 shl 13) != 0
            val hasMsgId = flags and (1 shl 14) != 0
            val hasPhoneNumber = flags and (1 shl 15) != 0
            val hasRandomId = flags and (1 shl 16) != 0
            // The reads happen while the constructor arguments are evaluated. Kotlin evaluates
            // named arguments in the order they are written, so the order of this list is the
            // order of the stream.
            return PushBody(
                addr = if (hasAddr) stream.readString(true) else null,
                callAh = if (hasCallAh) stream.readInt64(true) else null,
                callId = if (hasCallId) stream.readInt64(true) else null,
                channelId = if (hasChannelId) stream.readInt32(true) else null,
                chatFromId = if (hasChatFromId) stream.readInt32(true) else null,
                chatId = if (hasChatId) stream.readInt32(true) else null,
                contactId = if (hasContactId) stream.readInt32(true) else null,
                groupCallId = if (hasGroupCallId) stream.readInt64(true) else null,
                dc = if (hasDc) stream.readInt32(true) else null,
                fromId = if (hasFromId) stream.readInt32(true) else null,
                maxId = if (hasMaxId) stream.readInt32(true) else null,
                mention = if (hasMention) stream.readInt32(true) else null,
                messages = if (hasMessages) stream.readString(true) else null,
                msgId = if (hasMsgId) stream.readInt32(true) else null,
                phoneNumber = if (hasPhoneNumber) stream.readString(true) else null,
                randomId = if (hasRandomId) stream.readString(true) else null,
                updates = if (hasMiniApp) Updates.unsafeDecodeFull(stream) as Updates else null,
                miniAppId = if (hasMiniApp) stream.readString(true) else null,
                miniAppName = if (hasMiniApp) stream.readString(true) else null,
                actionUrl = if (hasMiniApp) stream.readString(true) else null
            )
        }

        override val constructor: Int = 0x25cfc45c
    }

    /**
     * Must equal the companion's value, so that an encoded PushBody carries the id its decoder
     * declares.
     */
    override val constructor: Int = 0x25cfc45c

    override fun encodeBody(stream: AbstractSerializedData) {
        // The group bit is set only when all four mini-app fields are non-null. If any one of them
        // is null, none of the four is written, and decoding the result gives all four as null.
        val hasMiniApp = updates != null && miniAppId != null && miniAppName != null && actionUrl != null
        val hasAddr = addr != null
        val hasCallAh = callAh != null
        val hasCallId = callId != null
        val hasChannelId = channelId != null
        val hasChatFromId = chatFromId != null
        val hasChatId = chatId != null
        val hasContactId = contactId != null
        val hasGroupCallId = groupCallId != null
        val hasDc = dc != null
        val hasFromId = fromId != null
        val hasMaxId = maxId != null
        val hasMention = mention != null
        val hasMessages = messages != null
        val hasMsgId = msgId != null
        val hasPhoneNumber = phoneNumber != null
        val hasRandomId = randomId != null
        // The whole flags word is assembled before anything is written, because the decoder needs
        // it before it reads the first field.
        var flags = 0
        if (hasAddr) flags = flags or (1 shl 0)
        if (hasCallAh) flags = flags or (1 shl 1)
        if (hasCallId) flags = flags or (1 shl 3)
        if (hasChannelId) flags = flags or (1 shl 4)
        if (hasChatFromId) flags = flags or (1 shl 5)
        if (hasChatId) flags = flags or (1 shl 6)
        if (hasContactId) flags = flags or (1 shl 7)
        if (hasGroupCallId) flags = flags or (1 shl 8)
        if (hasDc) flags = flags or (1 shl 9)
        if (hasFromId) flags = flags or (1 shl 10)
        if (hasMaxId) flags = flags or (1 shl 11)
        if (hasMention) flags = flags or (1 shl 12)
        if (hasMessages) flags = flags or (1 shl 13)
        if (hasMsgId) flags = flags or (1 shl 14)
        if (hasPhoneNumber) flags = flags or (1 shl 15)
        if (hasRandomId) flags = flags or (1 shl 16)
        if (hasMiniApp) flags = flags or (1 shl 17)
        // The fields follow in exactly the order unsafeDecodeBody reads them. Each !! below is
        // reached only after the matching null check above has passed.
        stream.writeInt32(flags)
        if (hasAddr) stream.writeString(addr!!)
        if (hasCallAh) stream.writeInt64(callAh!!)
        if (hasCallId) stream.writeInt64(callId!!)
        if (hasChannelId) stream.writeInt32(channelId!!)
        if (hasChatFromId) stream.writeInt32(chatFromId!!)
        if (hasChatId) stream.writeInt32(chatId!!)
        if (hasContactId) stream.writeInt32(contactId!!)
        if (hasGroupCallId) stream.writeInt64(groupCallId!!)
        if (hasDc) stream.writeInt32(dc!!)
        if (hasFromId) stream.writeInt32(fromId!!)
        if (hasMaxId) stream.writeInt32(maxId!!)
        if (hasMention) stream.writeInt32(mention!!)
        if (hasMessages) stream.writeString(messages!!)
        if (hasMsgId) stream.writeInt32(msgId!!)
        if (hasPhoneNumber) stream.writeString(phoneNumber!!)
        if (hasRandomId) stream.writeString(randomId!!)
        // updates is written with encodeFull, which pairs with unsafeDecodeFull in the decoder.
        // The three strings follow in decode order.
        if (hasMiniApp) updates!!.encodeFull(stream)
        if (hasMiniApp) stream.writeString(miniAppId!!)
        if (hasMiniApp) stream.writeString(miniAppName!!)
        if (hasMiniApp) stream.writeString(actionUrl!!)
    }

    /**
     * Recomputed on every access from the current field values, with no caching.
     */
    override val encodedSize: Int
        get() {
            var size = 0
            size += (if (addr != null) stringSize(addr!!) else 0)
            size += 8
            size += (if (callAh != null) 8 else 0)
            size += (if (callId != null) 8 else 0)
            size += (if (channelId != null) 4 else 0)
            size += (if (chatFromId != null) 4 else 0)
            size += (if (chatId != null) 4 else 0)
            size += (if (contactId != null) 4 else 0)
            size += (if (groupCallId != null) 8 else 0)
            size += (if (dc != null) 4 else 0)
            size += (if (fromId != null) 4 else 0)
            size += (if (maxId != null) 4 else 0)
            size += (if (mention != null) 4 else 0)
            size += (if (messages != null) stringSize(messages!!) else 0)
            size += (if (msgId != null) 4 else 0)
            size += (if (phoneNumber != null) stringSize(phoneNumber!!) else 0)
            size += (if (randomId != null) stringSize(randomId!!) else 0)
            // The mini-app block is counted under the same all-four-non-null rule that encodeBody
            // uses to set bit 17.
            if (updates != null && miniAppId != null && miniAppName != null && actionUrl != null) {
                // updates contributes its own encodedSize, which depends on its contents.
                size += updates!!.encodedSize
                size += stringSize(miniAppId!!)
                size += stringSize(miniAppName!!)
                size += stringSize(actionUrl!!)
            }
            return size
        }

    // Serialized size of a string: length header plus padding.
    private fun stringSize(value: String): Int {
        var size = TlString.encodedSize(value)
        // Adds a 1-byte header when the base size is under 254, otherwise a 4-byte header.
        size += if (size < 254) 1 else 4
        // The total is padded up to a multiple of 4. Example: a base of 5 becomes 6 with the
        // header, 6 and 3 is 2, so 2 bytes are added to give 8. A base of 300 becomes 304, which
        // is already aligned.
        val rest = size and 3
        return size + (if (rest == 0) 0 else 4 - rest)
    }

    /**
     * Compares all twenty fields by value, and updates is compared through its own equals. The
     * identity check is only a shortcut.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushBody) return false
        if (addr != other.addr) return false
        if (callAh != other.callAh) return false
        if (callId != other.callId) return false
        if (channelId != other.channelId) return false
        if (chatFromId != other.chatFromId) return false
        if (chatId != other.chatId) return false
        if (contactId != other.contactId) return false
        if (groupCallId != other.groupCallId) return false
        if (dc != other.dc) return false
        if (fromId != other.fromId) return false
        if (maxId != other.maxId) return false
        if (mention != other.mention) return false
        if (messages != other.messages) return false
        if (msgId != other.msgId) return false
        if (phoneNumber != other.phoneNumber) return false
        if (randomId != other.randomId) return false
        if (updates != other.updates) return false
        if (miniAppId != other.miniAppId) return false
        if (miniAppName != other.miniAppName) return false
        if (actionUrl != other.actionUrl) return false
        return true
    }

    /**
     * Folds the same twenty fields in the same order as equals, using multiplier 31 and 0 for a
     * null field, so equal objects produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = addr?.hashCode() ?: 0
        result = 31 * result + (callAh?.hashCode() ?: 0)
        result = 31 * result + (callId?.hashCode() ?: 0)
        result = 31 * result + (channelId?.hashCode() ?: 0)
        result = 31 * result + (chatFromId?.hashCode() ?: 0)
        result = 31 * result + (chatId?.hashCode() ?: 0)
        result = 31 * result + (contactId?.hashCode() ?: 0)
        result = 31 * result + (groupCallId?.hashCode() ?: 0)
        result = 31 * result + (dc?.hashCode() ?: 0)
        result = 31 * result + (fromId?.hashCode() ?: 0)
        result = 31 * result + (maxId?.hashCode() ?: 0)
        result = 31 * result + (mention?.hashCode() ?: 0)
        result = 31 * result + (messages?.hashCode() ?: 0)
        result = 31 * result + (msgId?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (randomId?.hashCode() ?: 0)
        result = 31 * result + (updates?.hashCode() ?: 0)
        result = 31 * result + (miniAppId?.hashCode() ?: 0)
        result = 31 * result + (miniAppName?.hashCode() ?: 0)
        result = 31 * result + (actionUrl?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field as name=value in declaration order, and a null field prints as null.
     * String fields, phoneNumber included, appear in full.
     */
    override fun toString(): String {
        val result = StringBuilder()
        result.append("PushBody")
        result.append("(")
        result.append("addr=")
        result.append(addr)
        result.append(", ")
        result.append("callAh=")
        result.append(callAh)
        result.append(", ")
        result.append("callId=")
        result.append(callId)
        result.append(", ")
        result.append("channelId=")
        result.append(channelId)
        result.append(", ")
        result.append("chatFromId=")
        result.append(chatFromId)
        result.append(", ")
        result.append("chatId=")
        result.append(chatId)
        result.append(", ")
        result.append("contactId=")
        result.append(contactId)
        result.append(", ")
        result.append("groupCallId=")
        result.append(groupCallId)
        result.append(", ")
        result.append("dc=")
        result.append(dc)
        result.append(", ")
        result.append("fromId=")
        result.append(fromId)
        result.append(", ")
        result.append("maxId=")
        result.append(maxId)
        result.append(", ")
        result.append("mention=")
        result.append(mention)
        result.append(", ")
        result.append("messages=")
        result.append(messages)
        result.append(", ")
        result.append("msgId=")
        result.append(msgId)
        result.append(", ")
        result.append("phoneNumber=")
        result.append(phoneNumber)
        result.append(", ")
        result.append("randomId=")
        result.append(randomId)
        result.append(", ")
        result.append("updates=")
        result.append(updates)
        result.append(", ")
        result.append("miniAppId=")
        result.append(miniAppId)
        result.append(", ")
        result.append("miniAppName=")
        result.append(miniAppName)
        result.append(", ")
        result.append("actionUrl=")
        result.append(actionUrl)
        result.append(")")
        return result.toString()
    }
}
