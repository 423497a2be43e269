/*
 * Decodes the SendMessageAction family. Given a constructor id and the stream, unsafeDecodeFull
 * dispatches to the matching type's unsafeDecodeBody, which reads only that type's body. An id
 * with no branch throws UnknownConstructor, so each new action type needs a branch here.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface SendMessageAction : TlType, TlMessage {
    public companion object : TlDecoder<SendMessageAction> {
        /**
         * The UInt is reinterpreted as a signed Int, so ids with the top bit set match negative
         * literals, such as -44119819 for the cancel action.
         */
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData):
                SendMessageAction = when (constructor.toInt()) {
            1653390447 -> SendMessageChooseContactAction.unsafeDecodeBody(stream)
            -44119819 -> SendMessageCancelAction.unsafeDecodeBody(stream)
            -378127636 -> SendMessageUploadVideoAction.unsafeDecodeBody(stream)
            // Each id appears once, so the order of the branches does not change which decoder
            // runs.
            630664139 -> SendMessageEmojiInteraction.unsafeDecodeBody(stream)
            381645902 -> SendMessageTypingAction.unsafeDecodeBody(stream)
            -774682074 -> SendMessageUploadPhotoAction.unsafeDecodeBody(stream)
            -1441998364 -> SendMessageUploadDocumentAction.unsafeDecodeBody(stream)
            608050278 -> SendMessageUploadRoundAction.unsafeDecodeBody(stream)
            -212740181 -> SendMessageUploadAudioAction.unsafeDecodeBody(stream)
            -718310409 -> SendMessageRecordAudioAction.unsafeDecodeBody(stream)
            -1584933265 -> SendMessageRecordVideoAction.unsafeDecodeBody(stream)
            -1997373508 -> SendMessageRecordRoundAction.unsafeDecodeBody(stream)
            -1336228175 -> SendMessageChooseStickerAction.unsafeDecodeBody(stream)
            -1234857938 -> SendMessageEmojiInteractionSeen.unsafeDecodeBody(stream)
            -651419003 -> SpeakingInGroupCallAction.unsafeDecodeBody(stream)
            -606432698 -> SendMessageHistoryImportAction.unsafeDecodeBody(stream)
            393186209 -> SendMessageGeoLocationAction.unsafeDecodeBody(stream)
            -580219064 -> SendMessageGamePlayAction.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor)
        }
    }
}
