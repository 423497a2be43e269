/*
 * Writes and reads a request carrying an inline message id, a noWebpage switch and optional text,
 * media, reply markup and entity list, and parses the reply as a Bool. A flags word leads. The bit
 * numbers do not follow field order, but the payloads are written and read in field order.
 * Entities travel as a vector made of a header word, a count and then each element encoded in
 * full. encodedSize sums the same pieces that encodeBody writes.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputBotInlineMessageID
import com.mimezo.net.schema.InputMedia
import com.mimezo.net.schema.MessageEntity
import com.mimezo.net.schema.ReplyMarkup
import com.mimezo.tgnet.AbstractSerializedData

public class EditInlineBotMessage(
  public var noWebpage: Boolean,
  public var id: InputBotInlineMessageID,
  public var message: String?,
  public var media: InputMedia?,
  public var replyMarkup: ReplyMarkup?,
  public var entities: ArrayList<TlMessage>?
) : TlFunctionSingleton {
  companion object : TlMessageDecoder<EditInlineBotMessage> {
    override val constructor: Int
      get() = -2091549254

    override fun unsafeDecodeBody(stream: AbstractSerializedData): EditInlineBotMessage {
      // Bit map: 1 is noWebpage, 11 is message, 14 is media, 2 is replyMarkup and 3 is entities.
      val flags=stream.readInt32(true)
      val noWebpage = flags.and(0x2)!=0
      val bit11 = flags.and(0x800)!=0
      val bit14 = flags.and(0x4000)!=0
      val bit2 = flags.and(0x4)!=0
      val bit3 = flags.and(0x8)!=0
      // Reads id, message, media, replyMarkup and entities in that order whatever their bit
      // numbers are. This order must stay identical to encodeBody.
      return EditInlineBotMessage(noWebpage, (InputBotInlineMessageID.Companion as TlDecoder<*>).unsafeDecodeFull(stream) as InputBotInlineMessageID, if(bit11) stream.readString(true) else null, if(bit14) (InputMedia.Companion as TlDecoder<*>).unsafeDecodeFull(stream) as InputMedia else null, if(bit2) (ReplyMarkup.Companion as TlDecoder<*>).unsafeDecodeFull(stream) as ReplyMarkup else null, if(bit3) {
        val decoder = MessageEntity.Companion as TlDecoder<*>
        // Vector header: vector constructor, then element count
        val vectorConstructor = stream.readInt32(true)
        // Any other header word stops decoding with UnknownConstructor, which names the one
        // accepted value.
        if (vectorConstructor != 481674261) throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
        // A count of zero or below yields an empty list, because the loop range is then empty.
        val count = stream.readInt32(true)
        val list = ArrayList<TlMessage>()
        // Each element is decoded in full through the MessageEntity decoder, including its own
        // constructor word.
        for (i in 0 until count) list.add(decoder.unsafeDecodeFull(stream) as TlMessage)
        list
      } else null)
    }
  }

  public override val constructor: Int
    get() = -2091549254

  public override fun encodeBody(stream: AbstractSerializedData) {
    // Example: text plus entities with noWebpage unset gives 2048 or 8 = 2056.
    stream.writeInt32((if(noWebpage) 2 else 0) or (if(message!=null) 2048 else 0) or (if(media!=null) 16384 else 0) or (if(replyMarkup!=null) 4 else 0) or (if(entities!=null) 8 else 0))
    id.encodeFull(stream)
    if(message!=null) stream.writeString(message!!)
    if(media!=null) media!!.encodeFull(stream)
    if(replyMarkup!=null) replyMarkup!!.encodeFull(stream)
    if(entities!=null) {
      val list = entities!!
      stream.writeInt32(481674261)
      stream.writeInt32(list.size)
      // Each element is written with encodeFull, so it carries its constructor word as the decoder
      // at 136 expects.
      for (entity in list) entity.encodeFull(stream)
    }
  }

  /**
   * 8 bytes cover the constructor and flags. Entities add 8 for the vector header and count plus
   * each element's size, so two 16-byte elements add 40.
   */
  public override val encodedSize: Int get() = 8+(replyMarkup?.encodedSize?:0)+(entities?.let{8+it.sumOf{entity->entity.encodedSize}}?:0)+(message?.let{stringEncodedSize(it)}?:0)+(media?.encodedSize?:0)+(id?.encodedSize?:0)

  // Encoded string length plus its length prefix (1 byte below 254, else 4) and alignment bytes
  private fun stringEncodedSize(value: String): Int {
    // Example: at 253 the 1-byte prefix gives 254, rest is 2, and padding brings the total to 256.
    var size = TlString.encodedSize(value)
    size += if (size < 254) 1 else 4
    val rest = size and 3
    return size + (if (rest == 0) 0 else 4 - rest)
  }

  public override fun decodeResponseRaw(data: AbstractSerializedData): TlMessage =
      super.decodeResponseRaw(data)

  public override fun decodeResponse(stream: AbstractSerializedData): Bool = (Bool.Companion as TlDecoder<*>).unsafeDecodeFull(stream) as Bool

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EditInlineBotMessage) return false
    if (noWebpage!=other.noWebpage) return false
    if (id!=other.id) return false
    if (message!=other.message) return false
    if (media!=other.media) return false
    if (replyMarkup!=other.replyMarkup) return false
    // ArrayList equality compares the elements pairwise and in order, so the same entities in
    // another order are unequal.
    if (entities!=other.entities) return false
    return true
  }

  /**
   * Mixes the fields in declaration order with multiplier 31 and counts a null optional as 0, so
   * objects that equals finds equal get the same hash.
   */
  public override fun hashCode(): Int {
    var _hash=noWebpage.hashCode()
    _hash=_hash*31+id.hashCode()
    _hash=_hash*31+(message?.let{it.hashCode()} ?: 0)
    _hash=_hash*31+(media?.let{it.hashCode()} ?: 0)
    _hash=_hash*31+(replyMarkup?.let{it.hashCode()} ?: 0)
    _hash=_hash*31+(entities?.let{it.hashCode()} ?: 0)
    return _hash
  }

  public override fun toString(): String =
      "EditInlineBotMessage(noWebpage=$noWebpage, id=$id, message=$message, media=$media, replyMarkup=$replyMarkup, entities=$entities)"
}
