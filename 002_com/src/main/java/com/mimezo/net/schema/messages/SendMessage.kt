/*
 * Models a request that sends a text message, as a data class that is encoded to and decoded from
 * a serialized stream. encodeBody writes a flags word and then the fields, with each optional
 * field written only when it is present and its presence marked by one bit in the flags.
 * encodedSize predicts the byte count of that layout, and the companion's unsafeDecodeBody reads
 * the same layout back. All three must agree on the bit values and the field order. decodeResponse
 * reads the reply to the request as Updates.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.net.schema.MessageEntity
import com.mimezo.net.schema.ReplyMarkup
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

public data class SendMessage(
  public var noWebpage: Boolean,
  public var silent: Boolean,
  public var background: Boolean,
  public var clearDraft: Boolean,
  public var noforwards: Boolean,
  public var peer: InputPeer,
  public var replyToMsgId: Int?,
  public var message: String,
  public var randomId: Long,
  public var replyMarkup: ReplyMarkup?,
  public var entities: ArrayList<MessageEntity>?,
  public var scheduleDate: Int?,
  public var sendAs: InputPeer?,
  public var pending: Boolean,
) : TlFunctionSingleton {
  /**
   * Defaults leave every optional field null and every boolean false, so encoding a default
   * instance writes a flags word of 0.
   */
  public constructor() : this(
    noWebpage = false,
    silent = false,
    background = false,
    clearDraft = false,
    noforwards = false,
    peer = InputPeerNull,
    replyToMsgId = null,
    message = "",
    randomId = 0L,
    replyMarkup = null,
    entities = null,
    scheduleDate = null,
    sendAs = null,
    pending = false,
  )

  /**
   * The reply is parsed by Updates.unsafeDecodeFull, and any error it throws reaches the caller
   * unchanged.
   */
  public override fun decodeResponse(stream: AbstractSerializedData): Updates {
    val result = Updates.unsafeDecodeFull(stream)
    return result
  }

  /**
   * Compares every field, pending included. entities uses list equality, so the same entities in a
   * different order are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SendMessage)  return false
    if (noWebpage != other.noWebpage) return false
    if (silent != other.silent) return false
    if (background != other.background) return false
    if (clearDraft != other.clearDraft) return false
    if (noforwards != other.noforwards) return false
    if (peer != other.peer) return false
    if (replyToMsgId != other.replyToMsgId) return false
    if (message != other.message) return false
    if (randomId != other.randomId) return false
    if (replyMarkup != other.replyMarkup) return false
    if (entities != other.entities) return false
    if (scheduleDate != other.scheduleDate) return false
    if (sendAs != other.sendAs) return false
    if (pending != other.pending) return false
    return true
  }

  public override val constructor: Int get() = 228423076

  /**
   * Mixes the fields in the same order as equals, with a multiplier of 31. A null optional adds 0,
   * which keeps equal instances at equal hashes.
   */
  public override fun hashCode(): Int {
    var result = noWebpage.hashCode()
    result = 31 * result + silent.hashCode()
    result = 31 * result + background.hashCode()
    result = 31 * result + clearDraft.hashCode()
    result = 31 * result + noforwards.hashCode()
    result = 31 * result + peer.hashCode()
    result = 31 * result + (replyToMsgId?.hashCode() ?: 0)
    result = 31 * result + message.hashCode()
    result = 31 * result + randomId.hashCode()
    result = 31 * result + (replyMarkup?.hashCode() ?: 0)
    result = 31 * result + (entities?.hashCode() ?: 0)
    result = 31 * result + (scheduleDate?.hashCode() ?: 0)
    result = 31 * result + (sendAs?.hashCode() ?: 0)
    result = 31 * result + pending.hashCode()
    return result
  }

  override fun encodeBody(stream: AbstractSerializedData) {
    // Each flag is a distinct bit, so summing them gives the same result as OR-ing them. For
    // example, silent with a replyToMsgId gives 32 + 1 = 33. pending sets the sign bit, which
    // makes flags negative.
    val flags = (if (noWebpage) 2 else 0) + (if(silent) 32 else 0) +
    (if(background) 64 else 0) + (if(clearDraft) 128 else 0) +
    (if(noforwards) 16384 else 0) + (if(replyToMsgId!=null) 1 else 0) +
    (if(replyMarkup!=null) 4 else 0) + (if(entities!=null) 8 else 0) +
    (if(scheduleDate!=null) 1024 else 0) + (if(sendAs!=null) 8192 else 0) +
    (if(pending) Int.MIN_VALUE else 0)
    // The flags go first because the decoder needs them to know which optional fields follow.
    stream.writeInt32(flags)
    peer.encodeFull(stream)
    // Optional fields are written only when they are non-null, in exactly the order
    // unsafeDecodeBody reads them.
    replyToMsgId?.run {
      stream.writeInt32(this)
    }
    stream.writeString(message)
    stream.writeInt64(randomId)
    replyMarkup?.run {
      encodeFull(stream)
    }
    entities?.run {
      // vector constructor id
      stream.writeInt32(481674261)
      // The count is followed by each entity in list order. An empty list still writes the id and
      // a count of 0, with flag 8 set, so an empty list stays distinct from null.
      stream.writeInt32(size)
      forEach {
        it.encodeFull(stream)
      }
    }
    scheduleDate?.run {
      stream.writeInt32(this)
    }
    sendAs?.run {
      encodeFull(stream)
    }
  }

   override val encodedSize: Int get() {
    var size = 8

    if (replyToMsgId != null) {
      size += 4
    }

    // length prefix plus padding to a multiple of four bytes
    var messageSize = TlString.encodedSize(message)
    // For example, a message that encodes to 10 bytes gets a one-byte prefix, making 11. Since 11
    // and 3 is 3, one byte of padding brings it to 12. A 300-byte message gets a four-byte prefix,
    // making 304, with no padding.
    messageSize += if (messageSize < 254) 1 else 4
    val padding = messageSize and 3
    size += messageSize + (if (padding != 0) 4 - padding else 0)
    size += 8

    if (replyMarkup != null) {
      size += replyMarkup!!.encodedSize
    }

    entities?.run {
      // The 8 covers the vector id and the count, and each entity then adds its own size. An empty
      // list adds just 8.
      size+=8 + fold(0) { acc, e -> acc + e.encodedSize }
    }

    if (scheduleDate != null) {
      size += 4
    }

    if (sendAs != null) {
      size += sendAs!!.encodedSize
    }

    size += peer.encodedSize


    return size
  }

  public companion object : TlMessageDecoder<SendMessage> {
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): SendMessage {
      // Flags are read first, and each bit is tested with the same value encodeBody used to set
      // it.
      val _flags = stream.readInt32(true)
      val _noWebpage = _flags and 2 != 0
      val _silent = _flags and 32 != 0
      val _background = _flags and 64 != 0
      val _clearDraft = _flags and 128 != 0
      val _noforwards = _flags and 16384 != 0
      val _replyToMsg = _flags and 1 != 0
      val _hasReplyMarkup = _flags and 4 != 0
      val _hasEntities = _flags and 8 != 0
      val _hasScheduleDate = _flags and 1024 != 0
      val _hasSendAs = _flags and 8192 != 0
      val _pending = _flags and Int.MIN_VALUE != 0
      val _peer = InputPeer.unsafeDecodeFull(stream)
      var _replyToMsgId:Int? = null
      if (_replyToMsg)
        _replyToMsgId = stream.readInt32(true)
      val _message = stream.readString(true)
      val _randomId = stream.readInt64(true)
      var _replyMarkup:ReplyMarkup? = null
      if (_hasReplyMarkup) {
        _replyMarkup = ReplyMarkup.unsafeDecodeFull(stream)
      }
      var _entities:ArrayList<MessageEntity>? = null
      if (_hasEntities) {
        // vector constructor id
        val _vectorConstructor = stream.readInt32(true)
        // Any vector id other than the expected one stops decoding with UnknownConstructor, which
        // reports the id that was found and the one that was allowed.
        if (_vectorConstructor != 481674261) {
          throw UnknownConstructor(_vectorConstructor.toUInt(), intArrayOf(481674261))
        }
        val _count = stream.readInt32(true)
        // A negative count makes require throw IllegalArgumentException before any entity is read.
        require(_count >= 0) { "Invalid vector size $_count" }
        _entities = ArrayList()
        for (i in 0 until _count) {
          _entities.add(MessageEntity.unsafeDecodeFull(stream))
        }
      }
      var _scheduleDate:Int? = null
      if (_hasScheduleDate)
        _scheduleDate = stream.readInt32(true)
      var _sendAs:InputPeer? = null
      if (_hasSendAs) {
        _sendAs = InputPeer.unsafeDecodeFull(stream)
      }
      // A vector with a count of 0 gives an empty but non-null list, so a decode-encode round trip
      // keeps flag 8.
      return SendMessage(
        noWebpage = _noWebpage,
        silent = _silent,
        background = _background,
        clearDraft = _clearDraft,
        noforwards = _noforwards,
        peer = _peer,
        replyToMsgId = _replyToMsgId,
        message = _message,
        randomId = _randomId,
        replyMarkup = _replyMarkup,
        entities = _entities,
        scheduleDate = _scheduleDate,
        sendAs = _sendAs,
        pending = _pending,
      )
    }

    /**
     * This is the same value as the instance's constructor property, so instances and their
     * decoder use one id.
     */
    public override val constructor: Int get() = 228423076
  }

}
