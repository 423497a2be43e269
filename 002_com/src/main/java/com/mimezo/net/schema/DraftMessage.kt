/*
 * Chooses the concrete draft type from an already-read constructor id and hands the rest of the
 * stream to that type's body decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

interface DraftMessage : TlType, TlMessage {

    companion object : TlDecoder<DraftMessage> {

        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): DraftMessage {
            // The unsigned id is reinterpreted as signed, hence the negative case, and an
            // unmatched id throws with no expected values listed.
            return when (constructor.toInt()) {
                -40996577 -> DraftMessageItem.unsafeDecodeBody(stream)
                453805082 -> DraftMessageEmpty.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor, intArrayOf())
            }
        }
    }
}
