/*
 * Holds a channel difference with no new content: a final flag, a pts and an optional timeout.
 * encodeBody packs final into bit 0 and the presence of timeout into bit 1 of a flags word, then
 * writes pts, and writes timeout only when it is present. The companion decoder reads the same
 * fields in the same order, so the two sides must change together.
 */
package com.mimezo.net.schema.updates

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Empty channel difference
 *
 * @property final Flag stored in bit 0
 * @property pts PTS value
 * @property timeout Optional timeout, present when flag bit 1 is set
 */
public class ChannelDifferenceEmpty(
  public val final: Boolean,
  public val pts: Int,
  public val timeout: Int?,
) : ChannelDifference {
  override val constructor: Int
    get() = 1041346555

  // flags and pts (4 bytes each plus constructor), optional 4-byte timeout
  override val encodedSize: Int
    get() = 12 + (if (timeout == null) 0 else 4)

  override fun encodeBody(stream: AbstractSerializedData) {
    with(Tl) {
      // Example: final=true with timeout=30 gives flags 1 or 2 = 3, while final=false with no
      // timeout gives 0.
      stream.writeInt32(0 or (if (final) 1 shl 0 else 0) or (if (timeout != null) 1 shl 1 else 0))
      stream.writeInt32(pts)
      timeout?.let { stream.writeInt32(it) }
    }
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChannelDifferenceEmpty) return false
    if (final != other.final) return false
    if (pts != other.pts) return false
    if (timeout != other.timeout) return false
    return true
  }

  override fun hashCode(): Int {
    var result = final.hashCode()
    result = 31 * result + pts
    result = 31 * result + (timeout?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "ChannelDifferenceEmpty(final=$final, pts=$pts, timeout=$timeout)"

  public companion object : TlMessageDecoder<ChannelDifferenceEmpty> {
    override val constructor: Int
      get() = 1041346555

    override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelDifferenceEmpty {
      val flags = stream.readInt32(true)
      val final = flags and (1 shl 0) != 0
      val hasTimeout = flags and (1 shl 1) != 0
      val pts = stream.readInt32(true)
      // The timeout is read only when bit 1 is set, because encodeBody omits it otherwise; reading
      // it unconditionally would consume the next value's bytes.
      val timeout: Int? = if (hasTimeout) stream.readInt32(true) else null
      return ChannelDifferenceEmpty(
          final = final,
          pts = pts,
          timeout = timeout
      )
    }
  }
}
