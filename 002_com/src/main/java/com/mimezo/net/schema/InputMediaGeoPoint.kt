/*
 * Models a media input that carries a single geo point. The body is just the nested point's full
 * encoding, and the companion decoder rebuilds the object from that point alone.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class InputMediaGeoPoint(
    public var geoPoint: InputGeoPoint = InputGeoPointNull,
) : InputMedia {
  override val constructor: Int
    get() = -104578748

  public override fun encodeBody(stream: AbstractSerializedData) {
    geoPoint.encodeFull(stream)
  }

  /**
   * The 4 bytes counted beyond geoPoint are not written by encodeBody. This size therefore covers
   * the body plus its constructor id.
   */
  public override val encodedSize: Int get() {
    val Constructor = 4
    val common2 = geoPoint.encodedSize
    val common = Constructor + common2
    return common
  }

  public override fun toString(): String = "InputMediaGeoPoint(geoPoint=${geoPoint})"

  public override fun hashCode(): Int {
    var result = 0
    // Because result starts at 0, the hash is exactly geoPoint.hashCode().
    result = result * 31 + geoPoint.hashCode()
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InputMediaGeoPoint) return false
    if (geoPoint != other.geoPoint) return false
    return true
  }

  public companion object : TlMessageDecoder<InputMediaGeoPoint> {
    public override val constructor: Int
      get() = -104578748

    /**
     * Reads the nested point in full, mirroring encodeFull in encodeBody.
     */
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): InputMediaGeoPoint {
      val geoPoint = InputGeoPoint.unsafeDecodeFull(stream)
      return InputMediaGeoPoint(
        geoPoint = geoPoint,
      )
    }
  }
}
