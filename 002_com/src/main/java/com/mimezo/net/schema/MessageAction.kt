/*
 * Decodes a MessageAction by looking up the constructor id that the caller has already read and
 * handing the stream to the matching subtype's body decoder. Each subtype's companion reads only
 * that variant's fields, so after the id is taken the stream must sit at the first field. An id
 * missing from the table throws UnknownConstructor, and the stream is left where it was. Encoding
 * is handled separately by each variant through the TlMessage members it implements.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface MessageAction : TlType, TlMessage {
    companion object : TlDecoder<MessageAction> {
        /**
         * Each id maps to exactly one subtype, so adding a variant means adding its id here. The
         * UInt-to-Int conversion is what lets the negative literals match ids with the top bit
         * set.
         */
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): MessageAction =
            when (constructor.toInt()) {
                -1230047312 -> MessageActionEmpty.unsafeDecodeBody(stream)
                -1119368275 -> MessageActionChatCreate.unsafeDecodeBody(stream)
                -1247687078 -> MessageActionChatEditTitle.unsafeDecodeBody(stream)
                2144015272 -> MessageActionChatEditPhoto.unsafeDecodeBody(stream)
                -1780220945 -> MessageActionChatDeletePhoto.unsafeDecodeBody(stream)
                365886720 -> MessageActionChatAddUser.unsafeDecodeBody(stream)
                -1539362612 -> MessageActionChatDeleteUser.unsafeDecodeBody(stream)
                51520707 -> MessageActionChatJoinedByLink.unsafeDecodeBody(stream)
                -1781355374 -> MessageActionChannelCreate.unsafeDecodeBody(stream)
                -519864430 -> MessageActionChatMigrateTo.unsafeDecodeBody(stream)
                -365344535 -> MessageActionChannelMigrateFrom.unsafeDecodeBody(stream)
                -1799538451 -> MessageActionPinMessage.unsafeDecodeBody(stream)
                -1615153660 -> MessageActionHistoryClear.unsafeDecodeBody(stream)
                -2132731265 -> MessageActionPhoneCall.unsafeDecodeBody(stream)
                -85549226 -> MessageActionCustomAction.unsafeDecodeBody(stream)
                -1410748418 -> MessageActionBotAllowed.unsafeDecodeBody(stream)
                -202219658 -> MessageActionContactSignUp.unsafeDecodeBody(stream)
                -1730095465 -> MessageActionGeoProximityReached.unsafeDecodeBody(stream)
                // Group-call events each get a separate id and body layout, including the invite
                // and scheduled forms listed near it.
                2047704898 -> MessageActionGroupCall.unsafeDecodeBody(stream)
                1345295095 -> MessageActionInviteToGroupCall.unsafeDecodeBody(stream)
                -1441072131 -> MessageActionSetMessagesTTL.unsafeDecodeBody(stream)
                -1281329567 -> MessageActionGroupCallScheduled.unsafeDecodeBody(stream)
                -1434950843 -> MessageActionSetChatTheme.unsafeDecodeBody(stream)
                -339958837 -> MessageActionChatJoinedByRequest.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
    }
}
