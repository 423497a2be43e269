/*
 * Groups the admin log action types under one sealed interface and decodes them by constructor ID.
 * A caller that has already read the ID passes it to unsafeDecodeFull, which picks the matching
 * class and lets that class's companion read only the body that follows. Each case value has to
 * equal the constructor of the class it calls, as 1427671598 does for
 * ChannelAdminLogEventActionChangeAbout. An ID with no case ends in UnknownConstructor, so a new
 * action type needs both its class and a branch here.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Being sealed, its implementations must be in this module and package, so the set of action
 * classes is fixed when compiled.
 */
sealed interface ChannelAdminLogEventAction : TlType, TlMessage {

    /**
     * This companion is the decoder for the interface type itself, which is what
     * ChannelAdminLogEvent calls to read its action field.
     */
    companion object : TlDecoder<ChannelAdminLogEventAction> {

        override fun unsafeDecodeFull(
            constructor: UInt,
            stream: AbstractSerializedData
        ): ChannelAdminLogEventAction {
            // toInt keeps the bits, so an ID of 2^31 or more becomes a negative Int; this is why
            // some cases are negative literals, which must stay in that form to match.
            return when (constructor.toInt()) {
                // Each branch returns the concrete action straight from its unsafeDecodeBody.
                // Branch order has no effect while the values differ; if a value were repeated,
                // the first match would win.
                1401984889 -> com.mimezo.net.schema.ChannelAdminLogEventActionToggleSlowMode.unsafeDecodeBody(stream)
                -124291086 -> com.mimezo.net.schema.ChannelAdminLogEventActionParticipantLeave.unsafeDecodeBody(stream)
                405815507 -> com.mimezo.net.schema.ChannelAdminLogEventActionParticipantJoin.unsafeDecodeBody(stream)
                -886388890 -> com.mimezo.net.schema.ChannelAdminLogEventActionToggleNoForwards.unsafeDecodeBody(stream)
                1855199800 -> com.mimezo.net.schema.ChannelAdminLogEventActionChangeHistoryTTL.unsafeDecodeBody(stream)
                1515256996 -> com.mimezo.net.schema.ChannelAdminLogEventActionExportedInviteDelete.unsafeDecodeBody(stream)
                648939889 -> com.mimezo.net.schema.ChannelAdminLogEventActionToggleSignatures.unsafeDecodeBody(stream)
                -115071790 -> com.mimezo.net.schema.ChannelAdminLogEventActionParticipantMute.unsafeDecodeBody(stream)
                -1661470870 -> com.mimezo.net.schema.ChannelAdminLogEventActionChangeAvailableReactions.unsafeDecodeBody(stream)
                -714643696 -> com.mimezo.net.schema.ChannelAdminLogEventActionParticipantToggleAdmin.unsafeDecodeBody(stream)
                589338437 -> com.mimezo.net.schema.ChannelAdminLogEventActionStartGroupCall.unsafeDecodeBody(stream)
                1599903217 -> com.mimezo.net.schema.ChannelAdminLogEventActionTogglePreHistoryHidden.unsafeDecodeBody(stream)
                84703944 -> com.mimezo.net.schema.ChannelAdminLogEventActionChangeLinkedChat.unsafeDecodeBody(stream)
                1783299128 -> com.mimezo.net.schema.ChannelAdminLogEventActionChangeUsername.unsafeDecodeBody(stream)
                -1895328189 -> com.mimezo.net.schema.ChannelAdminLogEventActionStopPoll.unsafeDecodeBody(stream)
                1048537159 -> com.mimezo.net.schema.ChannelAdminLogEventActionParticipantVolume.unsafeDecodeBody(stream)
                771095562 -> com.mimezo.net.schema.ChannelAdminLogEventActionDefaultBannedRights.unsafeDecodeBody(stream)
                1557846647 -> com.mimezo.net.schema.ChannelAdminLogEventActionParticipantJoinByInvite.unsafeDecodeBody(stream)
                -384910503 -> com.mimezo.net.schema.ChannelAdminLogEventActionExportedInviteEdit.unsafeDecodeBody(stream)
                -1312568665 -> com.mimezo.net.schema.ChannelAdminLogEventActionChangeStickerSet.unsafeDecodeBody(stream)
                -370660328 -> com.mimezo.net.schema.ChannelAdminLogEventActionUpdatePinned.unsafeDecodeBody(stream)
                1121994683 -> com.mimezo.net.schema.ChannelAdminLogEventActionDeleteMessage.unsafeDecodeBody(stream)
                241923758 -> com.mimezo.net.schema.ChannelAdminLogEventActionChangeLocation.unsafeDecodeBody(stream)
                // This value matches the constructor in ChannelAdminLogEventActionChangeAbout's
                // companion, so an action written under that ID decodes back into that class.
                1427671598 -> com.mimezo.net.schema.ChannelAdminLogEventActionChangeAbout.unsafeDecodeBody(stream)
                663693416 -> com.mimezo.net.schema.ChannelAdminLogEventActionSendMessage.unsafeDecodeBody(stream)
                460916654 -> com.mimezo.net.schema.ChannelAdminLogEventActionToggleInvites.unsafeDecodeBody(stream)
                -1347021750 -> com.mimezo.net.schema.ChannelAdminLogEventActionParticipantJoinByRequest.unsafeDecodeBody(stream)
                1129042607 -> com.mimezo.net.schema.ChannelAdminLogEventActionChangePhoto.unsafeDecodeBody(stream)
                -431740480 -> com.mimezo.net.schema.ChannelAdminLogEventActionParticipantUnmute.unsafeDecodeBody(stream)
                1456906823 -> com.mimezo.net.schema.ChannelAdminLogEventActionToggleGroupCallSetting.unsafeDecodeBody(stream)
                1889215493 -> com.mimezo.net.schema.ChannelAdminLogEventActionEditMessage.unsafeDecodeBody(stream)
                -422036098 -> com.mimezo.net.schema.ChannelAdminLogEventActionParticipantToggleBan.unsafeDecodeBody(stream)
                -484690728 -> com.mimezo.net.schema.ChannelAdminLogEventActionParticipantInvite.unsafeDecodeBody(stream)
                1091179342 -> com.mimezo.net.schema.ChannelAdminLogEventActionExportedInviteRevoke.unsafeDecodeBody(stream)
                -610299584 -> com.mimezo.net.schema.ChannelAdminLogEventActionDiscardGroupCall.unsafeDecodeBody(stream)
                -421545947 -> com.mimezo.net.schema.ChannelAdminLogEventActionChangeTitle.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
        }
    }
}
