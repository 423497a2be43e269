/*
 * Encodes and decodes a request carrying an InputGroupCall, an optional title, an optional Bool
 * and start and video switches, and reads the reply as Updates. One flags word records start in
 * bit 0, title presence in bit 1 and video-with-videoPortrait in bit 2. encodeBody writes flags,
 * call, title, then videoPortrait, and unsafeDecodeBody reads them in that order, so the two must
 * change together.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputGroupCall
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

class ToggleGroupCallRecord(
  public var start: Boolean,
  public var video: Boolean,
  public var call: InputGroupCall,
  public var title: String?,
  public var videoPortrait: Bool?,
) : TlFunctionSingleton {
  /**
   * The literal exceeds Int.MAX_VALUE, so it is a Long, and toInt keeps the same 32 bits as a
   * negative Int. The companion uses the identical value.
   */
  public override val constructor: Int get() = 0xF128C708.toInt()

  public override val encodedSize: Int get() {
    // constructor and flags
    var size = 8
    val title = title
    if (title != null) {
      var length = TlString.encodedSize(title)
      // Sizing is the same as for any string: a 1- or 4-byte prefix, then padding to 4. A count of
      // 10 gives 11, rem 3, one pad byte, 12 in total.
      length += if (length < 254) 1 else 4
      val rem = length and 3
      size += length + (if (rem != 0) 4 - rem else 0)
    }
    val videoPortrait = videoPortrait
    // This is counted only under the condition that sets bit 2 in encodeBody, so the size tracks
    // what is written.
    if (video && videoPortrait != null) size += videoPortrait.encodedSize
    return size + call.encodedSize
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ToggleGroupCallRecord) return false
    if (this.start != other.start) return false
    if (this.video != other.video) return false
    if (this.call != other.call) return false
    if (this.title != other.title) return false
    if (this.videoPortrait != other.videoPortrait) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = start.hashCode()
    result = 31*result + video.hashCode()
    result = 31*result + call.hashCode()
    result = 31*result + title.hashCode()
    result = 31*result + videoPortrait.hashCode()
    return result
  }

  public override fun toString():
      String = "ToggleGroupCallRecord(start=$start, video=$video, call=$call, title=$title, videoPortrait=$videoPortrait)"

  public override fun encodeBody(stream: AbstractSerializedData) {
    // video has no bit of its own. Bit 2 is set only when video is true and videoPortrait is
    // present, and decoding takes video from that same bit.
    val flags = ((if(video && videoPortrait != null) 1 shl 2 else 0) or (if(start) 1 shl 0 else
        0) or (if(title != null) 1 shl 1 else 0))
    stream.writeInt32(flags)
    call.encodeFull(stream)
    if ((flags and (1 shl 1)) != 0) stream.writeString(title!!)
    if ((flags and (1 shl 2)) != 0) videoPortrait!!.encodeFull(stream)
  }

  public override fun decodeResponse(stream: AbstractSerializedData): Updates =
      Updates.unsafeDecodeFull(stream)

  public companion object : TlMessageDecoder<ToggleGroupCallRecord> {
    public override val constructor: Int get() = 0xF128C708.toInt()

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): ToggleGroupCallRecord {
      val flags = stream.readInt32(true)
      return ToggleGroupCallRecord(
        start = (flags and (1 shl 0)) != 0,
        video = (flags and (1 shl 2)) != 0,
        call = InputGroupCall.unsafeDecodeFull(stream),
        title = if ((flags and (1 shl 1)) != 0) stream.readString(true) else null,
        videoPortrait = if ((flags and (1 shl 2)) != 0) Bool.unsafeDecodeFull(stream) else null,
      )
    }
  }
}
