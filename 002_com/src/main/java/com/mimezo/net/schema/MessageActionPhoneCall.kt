/*
 * Carries a phone call action whose optional parts are signalled by one flags word. Flag value 1
 * marks a reason, 2 a duration, and 4 video, which has no body bytes of its own. encodeBody writes
 * the flags, the call id, then whichever optional parts exist. The companion reads the same fields
 * in the same order, so reordering either side breaks the other.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class MessageActionPhoneCall(
  public var video: Boolean,
  public var callId: Long,
  public var reason: PhoneCallDiscardReason?,
  public var duration: Int?,
) : MessageAction {
  override val constructor: Int
    get() = -2132731265

  override val encodedSize: Int
    get() {
      // Counts the constructor id, the flags word and the 8-byte call id. For example, video on,
      // no reason and a duration set give 4 + 4 + 8 + 4 = 20 bytes.
      var tmp_ = 4
      tmp_ += 4
      tmp_ += 8
      if (reason != null) tmp_ += reason!!.encodedSize
      if (duration != null) tmp_ += 4
      return tmp_
    }

  override fun encodeBody(stream: AbstractSerializedData) {
    // Builds the flags word by OR-ing bits: video with a duration and no reason gives 4 or 0 or 2
    // = 6.
    var const1 = if (video) 4 else 0
    val flag0 = const1 or (if (reason != null) 1 else 0)
    val flag1 = flag0 or (if (duration != null) 2 else 0)
    stream.writeInt32(flag1)
    stream.writeInt64(callId)
    reason?.let { it.encodeFull(stream) }
    duration?.let { stream.writeInt32(it) }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MessageActionPhoneCall) return false
    if (video != other.video) return false
    if (callId != other.callId) return false
    if (reason != other.reason) return false
    if (duration != other.duration) return false
    return true
  }

  override fun hashCode(): Int {
    var tmp_ = 0
    tmp_ = 31 * tmp_ + video.hashCode()
    tmp_ = 31 * tmp_ + callId.hashCode()
    tmp_ = 31 * tmp_ + (reason?.hashCode() ?: 0)
    tmp_ = 31 * tmp_ + (duration?.hashCode() ?: 0)
    return tmp_
  }

  override fun toString(): String {
    val tmp_ = StringBuilder()
    tmp_.append("MessageActionPhoneCall(")
    tmp_.append("video=")
    tmp_.append(video)
    tmp_.append(", ")
    tmp_.append("callId=")
    tmp_.append(callId)
    tmp_.append(", ")
    tmp_.append("reason=")
    tmp_.append(reason)
    tmp_.append(", ")
    tmp_.append("duration=")
    tmp_.append(duration)
    tmp_.append(')')
    return tmp_.toString()
  }

  public companion object : TlMessageDecoder<MessageActionPhoneCall> {
    override val constructor: Int
      get() = -2132731265

    override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageActionPhoneCall {
      val flag0 = stream.readInt32(true)
      val video = (flag0 and 4) != 0
      val hasReason = (flag0 and 1) != 0
      val hasDuration = (flag0 and 2) != 0
      val callId = stream.readInt64(true)
      // Each optional field is read only when its flag bit is set; otherwise it stays null and
      // consumes no bytes.
      val reason = if (hasReason) PhoneCallDiscardReason.unsafeDecodeFull(stream) else null
      val duration = if (hasDuration) stream.readInt32(true) else null
      return MessageActionPhoneCall(video, callId, reason, duration)
    }
  }
}
