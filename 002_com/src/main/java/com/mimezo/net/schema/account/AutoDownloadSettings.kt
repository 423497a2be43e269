/*
 * Groups three nested auto-download settings, low, medium and high, into one message and
 * serializes them. The nested type has the same simple name as this class, so it is referred to by
 * its full package path. Encoding and decoding both handle the three values in the fixed order
 * low, medium, high, with no flags or length prefix, so that order alone decides which value lands
 * in which field.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

class AutoDownloadSettings(
  var low: com.mimezo.net.schema.AutoDownloadSettings,
  var medium: com.mimezo.net.schema.AutoDownloadSettings,
  var high: com.mimezo.net.schema.AutoDownloadSettings,
) : TlType, TlMessage {
  // constructor id + the three nested settings
  override val encodedSize: kotlin.Int
    get() = 4 + low.encodedSize + medium.encodedSize + high.encodedSize

  /**
   * Nothing comes before the nested values in the body, and swapping two of these calls would make
   * the decoder put one level's settings into another.
   */
  override fun encodeBody(stream: AbstractSerializedData) {
    low.encodeFull(stream)
    medium.encodeFull(stream)
    high.encodeFull(stream)
  }

  override fun equals(other: kotlin.Any?): Boolean {
    if (this === other) return true
    if (other !is AutoDownloadSettings) return false
    if (low != other.low) return false
    if (medium != other.medium) return false
    if (high != other.high) return false
    return true
  }

  override val constructor: Int
    get() = 1674235686

  override fun hashCode(): Int {
    var result = low.hashCode()
    result = 31 * result + medium.hashCode()
    result = 31 * result + high.hashCode()
    return result
  }

  override fun toString(): String = "AutoDownloadSettings(" + "low=$low, " + "medium=$medium, " +
    "high=$high" + ")"

  public companion object : TlMessageDecoder<AutoDownloadSettings> {
    override val constructor: Int
      get() = 1674235686

    override fun unsafeDecodeBody(stream: AbstractSerializedData): AutoDownloadSettings =
        AutoDownloadSettings(
      low = com.mimezo.net.schema.AutoDownloadSettings.unsafeDecodeFull(stream),
      medium = com.mimezo.net.schema.AutoDownloadSettings.unsafeDecodeFull(stream),
      high = com.mimezo.net.schema.AutoDownloadSettings.unsafeDecodeFull(stream),
    )
  }
}
