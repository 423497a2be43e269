/*
 * Holds a geo point with latitude, longitude and an optional accuracy radius, and converts it to
 * and from a flags-prefixed wire form. Bit 0 of the flags word records whether the radius is
 * present. encodeBody sets that bit, and the companion's decoder reads it to decide whether a
 * trailing int follows the two doubles.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class InputGeoPointItem(
  public var lat: Double = 0.0,
  public var long: Double = 0.0,
  public var accuracyRadius: Int? = null,
) : InputGeoPoint {
  // Constructor, flags and two doubles, plus the optional radius.
  override val encodedSize: Int
    get() = (if (accuracyRadius == null) 0 else 4) + 24

  override fun encodeBody(stream: AbstractSerializedData): Unit {
    // Flags is 1 exactly when a radius is set and 0 otherwise, because no other bit is used.
    val flags = (accuracyRadius?.let { 1 } ?: 0)
    stream.writeInt32(flags)
    stream.writeDouble(lat)
    stream.writeDouble(long)
    accuracyRadius?.let {
      stream.writeInt32(it)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InputGeoPointItem) return false
    // compareTo is used rather than == so that NaN equals NaN and 0.0 differs from -0.0, which
    // keeps equals consistent with Double.hashCode.
    if (lat.compareTo(other.lat) != 0) return false
    if (long.compareTo(other.long) != 0) return false
    if (accuracyRadius != other.accuracyRadius) return false
    return true
  }

  override fun hashCode(): Int {
    var result = lat.hashCode()
    result = 31 * result + long.hashCode()
    result = 31 * result + (accuracyRadius ?: 0)
    return result
  }

  override fun toString(): String =  "InputGeoPointItem(lat=$lat, long=$long, accuracyRadius=$accuracyRadius)"

  override val constructor: Int get() = Companion.constructor

  public companion object : TlMessageDecoder<InputGeoPointItem> {
    public const val CONSTRUCTOR: Int = 0x48222faf

    override val constructor: Int
      get() = CONSTRUCTOR

    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputGeoPointItem {
      // Reads must follow the order used in encodeBody: flags, lat, long, and then the radius only
      // when bit 0 is set.
      val flags = stream.readInt32(true)
      val has_accuracy_radius = flags and 1 != 0
      return InputGeoPointItem(
          lat = stream.readDouble(true),
          long = stream.readDouble(true),
          accuracyRadius = if (has_accuracy_radius)
              stream.readInt32(true)
          else
              null)
    }
  }
}
