/*
 * Decodes the InputDialogPeer family: the caller passes a constructor id it has already read, and
 * the matching class's companion reads only the body from the stream.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface InputDialogPeer : TlType, TlMessage {
    companion object : TlDecoder<InputDialogPeer> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): InputDialogPeer {
            // Each id here must equal that class's constructor property; any other id, including
            // the 0 of InputDialogPeerNull, throws UnknownConstructor.
            when (constructor) {
                0xfcaafeb7u ->
                    return InputDialogPeerItem.unsafeDecodeBody(stream)
                0x64600527u ->
                    return InputDialogPeerFolder.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
        }
    }
}
