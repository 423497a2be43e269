/*
 * Puts the two photo-list replies behind one sealed interface and picks the concrete decoder from
 * a constructor value that has already been read.
 */
package com.mimezo.net.schema.photos

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Object contains a list of photo objects.
 */
public sealed interface Photos : TlType, TlMessage {
  /**
   * List of photos
   */
  public val photos: ArrayList<*>

  /**
   * Mentioned users
   */
  public val users: ArrayList<*>

  public companion object : TlDecoder<Photos> {
    // Constants are compared as UInt, so negative Int ids go through toUInt to match. Unknown
    // values throw with an empty expected list.
    override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): Photos =
        when (constructor) {
      (-1916114267).toUInt() -> PhotosItem.unsafeDecodeBody(stream = stream)
      352657236.toUInt() -> PhotosSlice.unsafeDecodeBody(stream = stream)
      else -> throw UnknownConstructor(constructor, intArrayOf())
    }
  }
}
