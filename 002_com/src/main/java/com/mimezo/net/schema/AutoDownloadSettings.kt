/*
 * Holds one set of automatic media download limits and converts it to and from a binary stream.
 * Encoding packs the four booleans into one flags word and follows it with four 32-bit ints. The
 * companion decoder reads the same five words in the same order and unpacks the flags with the
 * same bit masks, so encoder and decoder must change together. equals, hashCode and toString cover
 * all eight fields.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

public class AutoDownloadSettings(
    public var disabled: Boolean,
    public var videoPreloadLarge: Boolean,
    public var audioPreloadNext: Boolean,
    public var phonecallsLessData: Boolean,
    public var photoSizeMax: Int,
    public var videoSizeMax: Int,
    public var fileSizeMax: Int,
    public var videoUploadMaxbitrate: Int
) : TlType, TlMessage {
  /**
   * The no-argument constructor sets every flag to false and every limit to zero.
   */
  public constructor() : this(
      false,
      false,
      false,
      false,
      0,
      0,
      0,
      0)

  public override fun encodeBody(stream: AbstractSerializedData) {
    // Bit values are disabled 1, videoPreloadLarge 2, audioPreloadNext 4 and phonecallsLessData 8;
    // for example, disabled and phonecallsLessData set together give 1 or 8 = 9.
    val flags = (if(disabled) 1 else 0) or (if(videoPreloadLarge) 2 else 0) or (if(audioPreloadNext)
        4 else 0) or (if(phonecallsLessData) 8 else 0)
    stream.writeInt32(flags)
    stream.writeInt32(photoSizeMax)
    stream.writeInt32(videoSizeMax)
    stream.writeInt32(fileSizeMax)
    stream.writeInt32(videoUploadMaxbitrate)
  }

  /**
   * Six 4-byte words make 24 bytes: the five words encodeBody writes plus one more, the same 4
   * bytes the other types here count for the constructor id.
   */
  public override val encodedSize: Int get() = 0 + Int.SIZE_BYTES * 6

  /**
   * Must equal the companion's constructor value so the decoder recognises what this instance
   * encodes.
   */
  public override val constructor: Int get() = -532532493

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AutoDownloadSettings) return false

    if (disabled != other.disabled) return false
    if (videoPreloadLarge != other.videoPreloadLarge) return false
    if (audioPreloadNext != other.audioPreloadNext) return false
    if (phonecallsLessData != other.phonecallsLessData) return false
    if (photoSizeMax != other.photoSizeMax) return false
    if (videoSizeMax != other.videoSizeMax) return false
    if (fileSizeMax != other.fileSizeMax) return false
    if (videoUploadMaxbitrate != other.videoUploadMaxbitrate) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = disabled.hashCode()
    result = 31 * result + videoPreloadLarge.hashCode()
    result = 31 * result + audioPreloadNext.hashCode()
    result = 31 * result + phonecallsLessData.hashCode()
    result = 31 * result + photoSizeMax
    result = 31 * result + videoSizeMax
    result = 31 * result + fileSizeMax
    result = 31 * result + videoUploadMaxbitrate
    return result
  }

  public override fun toString(): String = "AutoDownloadSettings(disabled=$disabled, " +
      "videoPreloadLarge=$videoPreloadLarge, audioPreloadNext=$audioPreloadNext, " +
      "phonecallsLessData=$phonecallsLessData, photoSizeMax=$photoSizeMax, " +
      "videoSizeMax=$videoSizeMax, fileSizeMax=$fileSizeMax, " +
      "videoUploadMaxbitrate=$videoUploadMaxbitrate)"
  public companion object : TlMessageDecoder<AutoDownloadSettings> {
    public override val constructor: Int get() = -532532493

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): AutoDownloadSettings {
      // Unpacks with the same masks encodeBody uses: a flags word of 9 decodes to disabled and
      // phonecallsLessData true and the other two false, and bits above 8 are read but ignored.
      val flags = stream.readInt32(true)
      val disabled = flags and 1 != 0
      val videoPreloadLarge = flags and 2 != 0
      val audioPreloadNext = flags and 4 != 0
      val phonecallsLessData = flags and 8 != 0
      val photoSizeMax = stream.readInt32(true)
      val videoSizeMax = stream.readInt32(true)
      val fileSizeMax = stream.readInt32(true)
      val videoUploadMaxbitrate = stream.readInt32(true)
      return AutoDownloadSettings(disabled, videoPreloadLarge, audioPreloadNext, phonecallsLessData,
          photoSizeMax, videoSizeMax, fileSizeMax, videoUploadMaxbitrate)
    }
  }
}
