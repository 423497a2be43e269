/*
 * Decodes an input geo point whose constructor id has already been read. The companion compares
 * that id with the constants of the empty and item variants and lets the matching one decode the
 * body, while any other id throws UnknownConstructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface InputGeoPoint : TlType, TlMessage {
  public companion object : TlDecoder<InputGeoPoint> {
    override fun unsafeDecodeFull(constructorId: UInt, stream: AbstractSerializedData): InputGeoPoint {
      val result: InputGeoPoint
      when (constructorId.toInt()) {
        InputGeoPointEmpty.CONSTRUCTOR -> {
          result = InputGeoPointEmpty.unsafeDecodeBody(stream)
        }
        InputGeoPointItem.CONSTRUCTOR -> {
          result = InputGeoPointItem.unsafeDecodeBody(stream)
        }
        else -> throw UnknownConstructor(constructorId, intArrayOf())
      }
      return result
    }
  }
}
