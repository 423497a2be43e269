/*
 * Decodes any InputWebFileLocation by its constructor id, handing the body to the matching
 * subclass decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface InputWebFileLocation : TlType, TlMessage {
/**
 * The unsigned id is converted to Int to match the subclasses' constants; any other id throws
 * UnknownConstructor.
 */
companion object:TlDecoder<InputWebFileLocation>{override fun unsafeDecodeFull(constructor: UInt, stream:AbstractSerializedData):InputWebFileLocation=when(constructor.toInt()){
    InputWebFileLocationItem.constructor->InputWebFileLocationItem.unsafeDecodeBody(stream)
InputWebFileGeoPointLocation.constructor->InputWebFileGeoPointLocation.unsafeDecodeBody(stream)
else->throw UnknownConstructor(constructor, intArrayOf())}}}
