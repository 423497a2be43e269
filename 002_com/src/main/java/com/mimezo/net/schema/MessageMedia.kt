/*
 * Serves as the shared type for message media variants, and its companion picks which variant's
 * decoder reads the body. The choice is made from a constructor id that has already been read.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Abstract type [com.mimezo.net.schema.MessageMedia].
 */
interface MessageMedia : TlType, TlMessage {
    companion object : TlDecoder<MessageMedia> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): MessageMedia {
            // The unsigned id is turned into an Int so that ids with the high bit set match the
            // negative literals. For example, the value that converts to -1618676578 selects the
            // unsupported variant. Ids not listed throw UnknownConstructor.
            return when (constructor.toInt()) {
                784356159 -> MessageMediaVenue.unsafeDecodeBody(stream)

                1065280907 -> MessageMediaDice.unsafeDecodeBody(stream)

                1272375192 -> MessageMediaPoll.unsafeDecodeBody(stream)

                1457575028 -> MessageMediaGeo.unsafeDecodeBody(stream)

                1766936791 -> MessageMediaPhoto.unsafeDecodeBody(stream)

                1882335561 -> MessageMediaContact.unsafeDecodeBody(stream)

                -1618676578 -> MessageMediaUnsupported.unsafeDecodeBody(stream)

                -1666158377 -> MessageMediaDocument.unsafeDecodeBody(stream)

                -1557277184 -> MessageMediaWebPage.unsafeDecodeBody(stream)

                // The empty variant still goes through its own decoder, like the others.
                1038967584 -> MessageMediaEmpty.unsafeDecodeBody(stream)

                -1186937242 -> MessageMediaGeoLive.unsafeDecodeBody(stream)

                else -> throw UnknownConstructor(constructor)
            }
        }
    }
}
