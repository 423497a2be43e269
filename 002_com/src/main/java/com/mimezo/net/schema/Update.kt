/*
 * Turns a TL constructor id that has already been read from the stream into a decoded Update. It
 * picks the matching subtype's body decoder and lets it read the remaining fields. Update is the
 * sealed supertype of all these message types, and its companion object is the decoder, so callers
 * pass Update itself wherever a TlDecoder<Update> is needed. The only shared state is the stream's
 * read position, which the chosen body decoder advances. Ids the table doesn't list end in
 * UnknownConstructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Being sealed, every implementation must sit in this module and package, and a when over an
 * Update value can be exhaustive without an else branch.
 */
public sealed interface Update : TlType, TlMessage {
  /**
   * As the companion, this object is what the bare name Update refers to in expression position,
   * e.g. Update.unsafeDecodeFull(id, stream).
   */
  public companion object : TlDecoder<Update> {
    /**
     * Precondition: the stream must already be past the constructor id, because each body decoder
     * starts with its own first field; for UpdateBotCallbackQuery that is the flags Int. The UInt
     * id becomes a signed Int through toInt, which keeps the 32-bit pattern, so an unsigned
     * 3117401229 becomes -1177566067 and selects the UpdateBotCallbackQuery branch.
     */
    override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): Update =
        when (constructor.toInt()) {
          // Each id must equal the constructor of the type it maps to, for example
          // -1177566067 for UpdateBotCallbackQuery. If they differ, an update that this program
          // encodes would decode as a different type or fail.
          522914557 -> UpdateNewMessage.unsafeDecodeBody(stream)
          // Each branch's value is the result of the whole when, with no fallthrough, so at most
          // one body decoder runs per call.
          1318109142 -> UpdateMessageID.unsafeDecodeBody(stream)
          -1576161051 ->
              UpdateDeleteMessages.unsafeDecodeBody(stream)
          -1071741569 -> UpdateUserTyping.unsafeDecodeBody(stream)
          -2092401936 ->
              UpdateChatUserTyping.unsafeDecodeBody(stream)
          125178264 ->
              UpdateChatParticipants.unsafeDecodeBody(stream)
          -440534818 -> UpdateUserStatus.unsafeDecodeBody(stream)
          -1007549728 -> UpdateUserName.unsafeDecodeBody(stream)
          -232290676 -> UpdateUserPhoto.unsafeDecodeBody(stream)
          // Matching is by equality on the id, not by position, so entries can be reordered
          // freely; if one id appeared twice, Kotlin would take the first matching branch and the
          // later one could never run.
          1037718609 ->
              UpdateChatParticipantAdd.unsafeDecodeBody(stream)
          -483443337 ->
              UpdateChatParticipantDelete.unsafeDecodeBody(stream)
          -1906403213 -> UpdateDcOptions.unsafeDecodeBody(stream)
          -1094555409 ->
              UpdateNotifySettings.unsafeDecodeBody(stream)
          -337352679 ->
              UpdateServiceNotification.unsafeDecodeBody(stream)
          -298113238 -> UpdatePrivacy.unsafeDecodeBody(stream)
          88680979 -> UpdateUserPhone.unsafeDecodeBody(stream)
          -1667805217 ->
              UpdateReadHistoryInbox.unsafeDecodeBody(stream)
          791617983 ->
              UpdateReadHistoryOutbox.unsafeDecodeBody(stream)
          2139689491 -> UpdateWebPage.unsafeDecodeBody(stream)
          -270109761 ->
              UpdateReadMessagesContents.unsafeDecodeBody(stream)
          277713951 -> UpdateChannelTooLong.unsafeDecodeBody(
              stream)
          1666927625 -> UpdateChannel.unsafeDecodeBody(stream)
          // Pairs that differ only by a Channel part in the name, such as UpdateNewMessage and
          // UpdateNewChannelMessage, have separate ids and decoders, so a message always decodes
          // as the type its id names.
          1656358105 ->
              UpdateNewChannelMessage.unsafeDecodeBody(stream)
          -1842450928 ->
              UpdateReadChannelInbox.unsafeDecodeBody(stream)
          -1020437742 ->
              UpdateDeleteChannelMessages.unsafeDecodeBody(stream)
          -232346616 ->
              UpdateChannelMessageViews.unsafeDecodeBody(stream)
          -674602590 ->
              UpdateChatParticipantAdmin.unsafeDecodeBody(stream)
          1753886890 -> UpdateNewStickerSet.unsafeDecodeBody(stream)
          196268545 ->
              UpdateStickerSetsOrder.unsafeDecodeBody(stream)
          1135492588 -> UpdateStickerSets.unsafeDecodeBody(stream)
          -1821035490 -> UpdateSavedGifs.unsafeDecodeBody(stream)
          1232025500 -> UpdateBotInlineQuery.unsafeDecodeBody(
              stream)
          317794823 -> UpdateBotInlineSend.unsafeDecodeBody(stream)
          457133559 ->
              UpdateEditChannelMessage.unsafeDecodeBody(stream)
          -1177566067 ->
              UpdateBotCallbackQuery.unsafeDecodeBody(stream)
          -469536605 -> UpdateEditMessage.unsafeDecodeBody(stream)
          // For the -1177566067 branch above, UpdateBotCallbackQuery reads flags, two Longs, a
          // Peer, an Int and a Long, then the byte array and the string only if flag values 1 and
          // 2 are set, so the bytes consumed vary from message to message.
          1763610706 ->
              UpdateInlineBotCallbackQuery.unsafeDecodeBody(stream)
          -1218471511 ->
              UpdateReadChannelOutbox.unsafeDecodeBody(stream)
          -299124375 -> UpdateDraftMessage.unsafeDecodeBody(stream)
          1461528386 ->
              UpdateReadFeaturedStickers.unsafeDecodeBody(stream)
          -1706939360 -> UpdateRecentStickers.unsafeDecodeBody(
              stream)
          -1574314746 -> UpdateConfig.unsafeDecodeBody(stream)
          861169551 -> UpdatePtsChanged.unsafeDecodeBody(stream)
          791390623 ->
              UpdateChannelWebPage.unsafeDecodeBody(stream)
          1852826908 -> UpdateDialogPinned.unsafeDecodeBody(stream)
          -99664734 -> UpdatePinnedDialogs.unsafeDecodeBody(stream)
          -2095595325 -> UpdateBotWebhookJSON.unsafeDecodeBody(
              stream)
          -1684914010 ->
              UpdateBotWebhookJSONQuery.unsafeDecodeBody(stream)
          -1246823043 ->
              UpdateBotShippingQuery.unsafeDecodeBody(stream)
          -1934976362 ->
              UpdateBotPrecheckoutQuery.unsafeDecodeBody(stream)
          -1425052898 -> UpdatePhoneCall.unsafeDecodeBody(stream)
          1180041828 ->
              UpdateLangPackTooLong.unsafeDecodeBody(stream)
          1442983757 -> UpdateLangPack.unsafeDecodeBody(stream)
          -451831443 -> UpdateFavedStickers.unsafeDecodeBody(stream)
          1153291573 ->
              UpdateChannelReadMessagesContents.unsafeDecodeBody(stream)
          1887741886 -> UpdateContactsReset.unsafeDecodeBody(
              stream)
          -1304443240 ->
              UpdateChannelAvailableMessages.unsafeDecodeBody(stream)
          -513517117 ->
              UpdateDialogUnreadMark.unsafeDecodeBody(stream)
          -1398708869 -> UpdateMessagePoll.unsafeDecodeBody(stream)
          1421875280 ->
              UpdateChatDefaultBannedRights.unsafeDecodeBody(stream)
          422972864 -> UpdateFolderPeers.unsafeDecodeBody(stream)
          // Nothing here checks how many bytes the chosen decoder consumed; the caller gets the
          // stream wherever that decoder stopped reading.
          1786671974 -> UpdatePeerSettings.unsafeDecodeBody(stream)
          -1263546448 -> UpdatePeerLocated.unsafeDecodeBody(stream)
          967122427 ->
              UpdateNewScheduledMessage.unsafeDecodeBody(stream)
          -1870238482 ->
              UpdateDeleteScheduledMessages.unsafeDecodeBody(stream)
          -2112423005 -> UpdateTheme.unsafeDecodeBody(stream)
          -2027964103 -> UpdateGeoLiveViewed.unsafeDecodeBody(stream)
          1448076945 -> UpdateLoginToken.unsafeDecodeBody(stream)
          274961865 ->
              UpdateMessagePollVote.unsafeDecodeBody(stream)
          654302845 -> UpdateDialogFilter.unsafeDecodeBody(stream)
          -1512627963 ->
              UpdateDialogFilterOrder.unsafeDecodeBody(stream)
          889491791 -> UpdateDialogFilters.unsafeDecodeBody(stream)
          643940105 ->
              UpdatePhoneCallSignalingData.unsafeDecodeBody(stream)
          -761649164 ->
              UpdateChannelMessageForwards.unsafeDecodeBody(stream)
          -693004986 ->
              UpdateReadChannelDiscussionInbox.unsafeDecodeBody(stream)
          1767677564 ->
              UpdateReadChannelDiscussionOutbox.unsafeDecodeBody(stream)
          610945826 -> UpdatePeerBlocked.unsafeDecodeBody(stream)
          -1937192669 ->
              UpdateChannelUserTyping.unsafeDecodeBody(stream)
          -309990731 -> UpdatePinnedMessages.unsafeDecodeBody(
              stream)
          1538885128 ->
              UpdatePinnedChannelMessages.unsafeDecodeBody(stream)
          -124097970 -> UpdateChat.unsafeDecodeBody(stream)
          -219423922 ->
              UpdateGroupCallParticipants.unsafeDecodeBody(stream)
          -1747565759 -> UpdateGroupCall.unsafeDecodeBody(stream)
          -1147422299 -> UpdatePeerHistoryTTL.unsafeDecodeBody(
              stream)
          -796432838 -> UpdateChatParticipant.unsafeDecodeBody(
              stream)
          -1738720581 ->
              UpdateChannelParticipant.unsafeDecodeBody(stream)
          -997782967 -> UpdateBotStopped.unsafeDecodeBody(stream)
          192428418 ->
              UpdateGroupCallConnection.unsafeDecodeBody(stream)
          1299263278 -> UpdateBotCommands.unsafeDecodeBody(stream)
          1885586395 ->
              UpdatePendingJoinRequests.unsafeDecodeBody(stream)
          299870598 ->
              UpdateBotChatInviteRequester.unsafeDecodeBody(stream)
          // The declared return type is Update, so callers test the subtype, e.g. with is
          // UpdateBotCallbackQuery, before reading its fields.
          357013699 ->
              UpdateMessageReactions.unsafeDecodeBody(stream)
          -2022103423 -> UpdateMiniAppPush.unsafeDecodeBody(stream)
          -1991136273 ->
              UpdateNewAuthorization.unsafeDecodeBody(stream)
          -1655007529 -> UpdateUserTimezone.unsafeDecodeBody(stream)
          -1370087652 ->
              UpdateGroupCallApproved.unsafeDecodeBody(stream)
          -1369631351 ->
              UpdateSignUpApproval.unsafeDecodeBody(stream)
          -1132230941 -> UpdateCompanyUser.unsafeDecodeBody(stream)
          -1002691395 -> UpdateSubscription.unsafeDecodeBody(stream)
          497793726 ->
              UpdateGroupCallJoinRequest.unsafeDecodeBody(stream)
          836887507 ->
              UpdateGroupCallRevoked.unsafeDecodeBody(stream)
          1600261775 -> UpdateContactToken.unsafeDecodeBody(stream)
          1633900061 ->
              UpdatePendingMessage.unsafeDecodeBody(stream)
          // A new Update subtype needs its own entry here; without one, its id falls to the else
          // branch below. That branch throws before reading anything, so the stream is still
          // positioned right after the id when UnknownConstructor propagates.
          1750022789 -> UpdateResetState.unsafeDecodeBody(stream)
          else -> throw UnknownConstructor(constructor)
        }
  }
}
