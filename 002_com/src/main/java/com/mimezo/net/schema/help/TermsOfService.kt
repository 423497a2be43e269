/*
 * Holds a terms-of-service record with a popup flag, a JSON id, text, a list of message entities
 * and an optional minimum age, and converts it to and from the stream. A flags word leads the body
 * and tells the decoder whether the optional age follows at the end. For that reason encodeBody,
 * encodedSize and unsafeDecodeBody must agree on field order and on when the age is present.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.DataJSON
import com.mimezo.net.schema.MessageEntity
import com.mimezo.tgnet.AbstractSerializedData

data class TermsOfService(
    var popup: Boolean,
    var id: DataJSON,
    var text: String,
    var entities: ArrayList<MessageEntity>,
    var minAgeConfirm: Int?,
) : TlType, TlMessage {
    override val constructor: Int
        get() = 2013922064

    override fun encodeBody(stream: AbstractSerializedData) {
        // Bit 1 marks popup and bit 2 marks that minAgeConfirm is written last; for example, popup
        // true with an age gives 3, and popup false without one gives 0.
        stream.writeInt32((if (popup) 1 else 0) or (if (minAgeConfirm != null) 2 else 0))
        id.encodeFull(stream)
        stream.writeString(text)
        // vector constructor, then element count
        stream.writeInt32(481674261)
        stream.writeInt32(entities.size)
        for (entity in entities) {
            entity.encodeFull(stream)
        }
        minAgeConfirm?.let { stream.writeInt32(it) }
        }


    override val encodedSize: Int get() {
    // Constructor plus the flags word.
    var size = 8
    size += id.encodedSize
    // length prefix takes one byte below 254 and four bytes otherwise
    var textSize = TlString.encodedSize(text)
    textSize += if (textSize < 254) 1 else 4
    val textRemainder = textSize and 3
    size += textSize + (if (textRemainder == 0) 0 else 4 - textRemainder)
    // Vector constructor and element count; each entity's own size is added in the loop.
    size += 8
    for (entity in entities) {
        size += entity.encodedSize
    }
    size += if (minAgeConfirm == null) 0 else 4
    return size
}

    companion object : TlMessageDecoder<TermsOfService> {

        override val constructor: Int
            get() = 2013922064
        override fun unsafeDecodeBody(stream: AbstractSerializedData) : TermsOfService  {
        
    val flags = stream.readInt32(true)
    val popup = (flags and 1) != 0
    val id = DataJSON.unsafeDecodeFull(stream)
    val text = stream.readString(true)
    val vectorConstructor = stream.readInt32(true)
    if (vectorConstructor != 481674261) {
        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
    }
    val count = stream.readInt32(true)
    // A negative count fails here with IllegalArgumentException before any entity is read.
    require(count >= 0) { "Invalid vector size $count" }
    val entities = ArrayList<MessageEntity>().also { vec ->
        repeat(count) {
            vec.add(MessageEntity.unsafeDecodeFull(stream))
        }
    }
    val minAgeConfirm = if(flags and 2.toInt() != 0) stream.readInt32(true) else null

    return TermsOfService(popup, id, text!!, entities, minAgeConfirm)
    }
    }
}
