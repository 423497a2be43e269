package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.account.Authorizations
import com.mimezo.net.schema.account.CancelPasswordEmail
import com.mimezo.net.schema.account.ChangeAuthorizationSettings
import com.mimezo.net.schema.account.ChangePhone
import com.mimezo.net.schema.account.CheckUsername
import com.mimezo.net.schema.account.ConfirmPasswordEmail
import com.mimezo.net.schema.account.ConfirmPhone
import com.mimezo.net.schema.account.ContentSettings
import com.mimezo.net.schema.account.CreateTheme
import com.mimezo.net.schema.account.DeclinePasswordReset
import com.mimezo.net.schema.account.DeleteAccount
import com.mimezo.net.schema.account.FinishTakeoutSession
import com.mimezo.net.schema.account.GetAccountTTL
import com.mimezo.net.schema.account.GetAuthorizations
import com.mimezo.net.schema.account.GetAutoDownloadSettings
import com.mimezo.net.schema.account.GetChatThemes
import com.mimezo.net.schema.account.GetContactSignUpNotification
import com.mimezo.net.schema.account.GetContentSettings
import com.mimezo.net.schema.account.GetGlobalPrivacySettings
import com.mimezo.net.schema.account.GetMultiWallPapers
import com.mimezo.net.schema.account.GetNotifyExceptions
import com.mimezo.net.schema.account.GetNotifySettings
import com.mimezo.net.schema.account.GetPrivacy
import com.mimezo.net.schema.account.GetSubscription
import com.mimezo.net.schema.account.GetTheme
import com.mimezo.net.schema.account.GetThemes
import com.mimezo.net.schema.account.GetWallPaper
import com.mimezo.net.schema.account.GetWallPapers
import com.mimezo.net.schema.account.GetWebAuthorizations
import com.mimezo.net.schema.account.InitTakeoutSession
import com.mimezo.net.schema.account.InstallTheme
import com.mimezo.net.schema.account.InstallWallPaper
import com.mimezo.net.schema.account.PrivacyRules
import com.mimezo.net.schema.account.RegisterDevice
import com.mimezo.net.schema.account.ReportPeer
import com.mimezo.net.schema.account.ReportProfilePhoto
import com.mimezo.net.schema.account.ResendPasswordEmail
import com.mimezo.net.schema.account.ResetAuthorization
import com.mimezo.net.schema.account.ResetNotifySettings
import com.mimezo.net.schema.account.ResetPassword
import com.mimezo.net.schema.account.ResetPasswordFailedWait
import com.mimezo.net.schema.account.ResetPasswordOk
import com.mimezo.net.schema.account.ResetPasswordRequestedWait
import com.mimezo.net.schema.account.ResetWallPapers
import com.mimezo.net.schema.account.ResetWebAuthorization
import com.mimezo.net.schema.account.ResetWebAuthorizations
import com.mimezo.net.schema.account.SaveAutoDownloadSettings
import com.mimezo.net.schema.account.SaveTheme
import com.mimezo.net.schema.account.SaveWallPaper
import com.mimezo.net.schema.account.SendChangePhoneCode
import com.mimezo.net.schema.account.SendConfirmPhoneCode
import com.mimezo.net.schema.account.SendVerifyPhoneCode
import com.mimezo.net.schema.account.SetAccountTTL
import com.mimezo.net.schema.account.SetAuthorizationTTL
import com.mimezo.net.schema.account.SetContactSignUpNotification
import com.mimezo.net.schema.account.SetContentSettings
import com.mimezo.net.schema.account.SetGlobalPrivacySettings
import com.mimezo.net.schema.account.SetPrivacy
import com.mimezo.net.schema.account.Takeout
import com.mimezo.net.schema.account.ThemesItem
import com.mimezo.net.schema.account.ThemesNotModified
import com.mimezo.net.schema.account.UnregisterDevice
import com.mimezo.net.schema.account.UpdateDeviceLocked
import com.mimezo.net.schema.account.UpdateProfile
import com.mimezo.net.schema.account.UpdateStatus
import com.mimezo.net.schema.account.UpdateTimezone
import com.mimezo.net.schema.account.UpdateUsername
import com.mimezo.net.schema.account.UploadTheme
import com.mimezo.net.schema.account.UploadWallPaper
import com.mimezo.net.schema.account.VerifyPhone
import com.mimezo.net.schema.account.WallPapersItem
import com.mimezo.net.schema.account.WallPapersNotModified
import com.mimezo.net.schema.account.WebAuthorizations
import com.mimezo.net.schema.analytics.Track
import com.mimezo.net.schema.auth.AcceptLoginToken
import com.mimezo.net.schema.auth.AcceptOauthLoginToken
import com.mimezo.net.schema.auth.AppDeviceToken
import com.mimezo.net.schema.auth.AuthorizationItem
import com.mimezo.net.schema.auth.AuthorizationSignUpApprovalRequired
import com.mimezo.net.schema.auth.AuthorizationSignUpRequired
import com.mimezo.net.schema.auth.BindTempAuthKey
import com.mimezo.net.schema.auth.CancelCode
import com.mimezo.net.schema.auth.CancelPasswordRecovery
import com.mimezo.net.schema.auth.CancelVerifyEmail
import com.mimezo.net.schema.auth.CheckAuthPuzzle
import com.mimezo.net.schema.auth.CheckSignUpApproval
import com.mimezo.net.schema.auth.CheckSignUpInvite
import com.mimezo.net.schema.auth.CodeTypeCall
import com.mimezo.net.schema.auth.CodeTypeFlashCall
import com.mimezo.net.schema.auth.CodeTypeMissedCall
import com.mimezo.net.schema.auth.CodeTypeSms
import com.mimezo.net.schema.auth.CodeTypeWhatsApp
import com.mimezo.net.schema.auth.DropTempAuthKeys
import com.mimezo.net.schema.auth.EmptyPuzzle
import com.mimezo.net.schema.auth.ExportAppToken
import com.mimezo.net.schema.auth.ExportAuthorization
import com.mimezo.net.schema.auth.ExportLoginToken
import com.mimezo.net.schema.auth.ExportedAppToken
import com.mimezo.net.schema.auth.ExportedAuthorization
import com.mimezo.net.schema.auth.GetAuthPuzzle
import com.mimezo.net.schema.auth.GetPassword
import com.mimezo.net.schema.auth.GetPasswordSalt
import com.mimezo.net.schema.auth.GetPasswordSalts
import com.mimezo.net.schema.auth.HashPuzzle
import com.mimezo.net.schema.auth.ImportAuthorization
import com.mimezo.net.schema.auth.ImportBotAuthorization
import com.mimezo.net.schema.auth.ImportLoginToken
import com.mimezo.net.schema.auth.InputSignInPasswordCredentials
import com.mimezo.net.schema.auth.InputSignInRegularCredentials
import com.mimezo.net.schema.auth.InputSignUpGroupCallGuestInfo
import com.mimezo.net.schema.auth.InputSignUpInviteInfo
import com.mimezo.net.schema.auth.InputSignUpRegularInfo
import com.mimezo.net.schema.auth.LogOut
import com.mimezo.net.schema.auth.LoggedOut
import com.mimezo.net.schema.auth.LoginTokenItem
import com.mimezo.net.schema.auth.LoginTokenMigrateTo
import com.mimezo.net.schema.auth.LoginTokenSuccess
import com.mimezo.net.schema.auth.PasswordRecoverySentCodeItem
import com.mimezo.net.schema.auth.PasswordRecoverySentCodeSuccess
import com.mimezo.net.schema.auth.PasswordSalts
import com.mimezo.net.schema.auth.PuzzleAlgoMd5
import com.mimezo.net.schema.auth.RequestVerification
import com.mimezo.net.schema.auth.ResendCode
import com.mimezo.net.schema.auth.ResetAuthorizations
import com.mimezo.net.schema.auth.SendCode
import com.mimezo.net.schema.auth.SendPasswordRecoveryCode
import com.mimezo.net.schema.auth.SendVerification
import com.mimezo.net.schema.auth.SendVerifyEmailCode
import com.mimezo.net.schema.auth.SentCodeItem
import com.mimezo.net.schema.auth.SentCodeSuccess
import com.mimezo.net.schema.auth.SentCodeTypeApp
import com.mimezo.net.schema.auth.SentCodeTypeCall
import com.mimezo.net.schema.auth.SentCodeTypeFlashCall
import com.mimezo.net.schema.auth.SentCodeTypeMissedCall
import com.mimezo.net.schema.auth.SentCodeTypeSms
import com.mimezo.net.schema.auth.SentCodeTypeWhatsApp
import com.mimezo.net.schema.auth.SentEmailCode
import com.mimezo.net.schema.auth.SignIn
import com.mimezo.net.schema.auth.SignUp
import com.mimezo.net.schema.auth.SignUpApprovalPending
import com.mimezo.net.schema.auth.SignUpApprovalRevoked
import com.mimezo.net.schema.auth.SignUpApprovalSuccess
import com.mimezo.net.schema.auth.SignUpInviteAvailable
import com.mimezo.net.schema.auth.UpdatePassword
import com.mimezo.net.schema.auth.VerificationEmpty
import com.mimezo.net.schema.auth.VerificationFailed
import com.mimezo.net.schema.auth.VerificationItem
import com.mimezo.net.schema.auth.VerificationRetry
import com.mimezo.net.schema.auth.VerificationSuccess
import com.mimezo.net.schema.auth.VerifyEmail
import com.mimezo.net.schema.auth.VerifyPasswordRecovery
import com.mimezo.net.schema.bots.AnswerWebhookJSONQuery
import com.mimezo.net.schema.bots.GetBotCommands
import com.mimezo.net.schema.bots.ResetBotCommands
import com.mimezo.net.schema.bots.SendCustomRequest
import com.mimezo.net.schema.bots.SetBotCommands
import com.mimezo.net.schema.channels.AdminLogResults
import com.mimezo.net.schema.channels.ChannelParticipantsItem
import com.mimezo.net.schema.channels.ChannelParticipantsNotModified
import com.mimezo.net.schema.channels.ConvertToGigagroup
import com.mimezo.net.schema.channels.CreateChannel
import com.mimezo.net.schema.channels.DeleteChannel
import com.mimezo.net.schema.channels.DeleteHistory
import com.mimezo.net.schema.channels.DeleteMessages
import com.mimezo.net.schema.channels.DeleteParticipantHistory
import com.mimezo.net.schema.channels.EditAdmin
import com.mimezo.net.schema.channels.EditBanned
import com.mimezo.net.schema.channels.EditCreator
import com.mimezo.net.schema.channels.EditLocation
import com.mimezo.net.schema.channels.EditPhoto
import com.mimezo.net.schema.channels.EditTitle
import com.mimezo.net.schema.channels.ExportMessageLink
import com.mimezo.net.schema.channels.GetAdminLog
import com.mimezo.net.schema.channels.GetAdminedPublicChannels
import com.mimezo.net.schema.channels.GetChannels
import com.mimezo.net.schema.channels.GetFullChannel
import com.mimezo.net.schema.channels.GetGroupsForDiscussion
import com.mimezo.net.schema.channels.GetInactiveChannels
import com.mimezo.net.schema.channels.GetLeftChannels
import com.mimezo.net.schema.channels.GetParticipant
import com.mimezo.net.schema.channels.GetParticipants
import com.mimezo.net.schema.channels.GetSendAs
import com.mimezo.net.schema.channels.GetSponsoredMessages
import com.mimezo.net.schema.channels.InviteToChannel
import com.mimezo.net.schema.channels.JoinChannel
import com.mimezo.net.schema.channels.LeaveChannel
import com.mimezo.net.schema.channels.ReadHistory
import com.mimezo.net.schema.channels.ReadMessageContents
import com.mimezo.net.schema.channels.ReportSpam
import com.mimezo.net.schema.channels.SendAsPeers
import com.mimezo.net.schema.channels.SetDiscussionGroup
import com.mimezo.net.schema.channels.SetStickers
import com.mimezo.net.schema.channels.TogglePreHistoryHidden
import com.mimezo.net.schema.channels.ToggleSignatures
import com.mimezo.net.schema.channels.ToggleSlowMode
import com.mimezo.net.schema.channels.ViewSponsoredMessage
import com.mimezo.net.schema.companies.CheckShortName
import com.mimezo.net.schema.companies.ContactsItem
import com.mimezo.net.schema.companies.ContactsNotModified
import com.mimezo.net.schema.companies.Create
import com.mimezo.net.schema.companies.CreateUser
import com.mimezo.net.schema.companies.Edit
import com.mimezo.net.schema.companies.ExportSignUpInvite
import com.mimezo.net.schema.companies.Get
import com.mimezo.net.schema.companies.GetContacts
import com.mimezo.net.schema.companies.GetUsers
import com.mimezo.net.schema.companies.InputUsersFilterActive
import com.mimezo.net.schema.companies.InputUsersFilterEmpty
import com.mimezo.net.schema.companies.InputUsersFilterInactive
import com.mimezo.net.schema.companies.InputUsersFilterPendingSignUp
import com.mimezo.net.schema.companies.ResetUserPassword
import com.mimezo.net.schema.companies.UpdateShortName
import com.mimezo.net.schema.companies.Users
import com.mimezo.net.schema.contacts.AcceptContact
import com.mimezo.net.schema.contacts.AddContact
import com.mimezo.net.schema.contacts.Block
import com.mimezo.net.schema.contacts.BlockFromReplies
import com.mimezo.net.schema.contacts.BlockedItem
import com.mimezo.net.schema.contacts.BlockedSlice
import com.mimezo.net.schema.contacts.DeleteByPhones
import com.mimezo.net.schema.contacts.DeleteContacts
import com.mimezo.net.schema.contacts.ExportContactToken
import com.mimezo.net.schema.contacts.Found
import com.mimezo.net.schema.contacts.GetBlocked
import com.mimezo.net.schema.contacts.GetContactIDs
import com.mimezo.net.schema.contacts.GetLocated
import com.mimezo.net.schema.contacts.GetSaved
import com.mimezo.net.schema.contacts.GetStatuses
import com.mimezo.net.schema.contacts.GetTopPeers
import com.mimezo.net.schema.contacts.ImportContactToken
import com.mimezo.net.schema.contacts.ImportContacts
import com.mimezo.net.schema.contacts.ImportedContacts
import com.mimezo.net.schema.contacts.RefreshExportContactToken
import com.mimezo.net.schema.contacts.ResetSaved
import com.mimezo.net.schema.contacts.ResetTopPeerRating
import com.mimezo.net.schema.contacts.ResolvePhone
import com.mimezo.net.schema.contacts.ResolveUsername
import com.mimezo.net.schema.contacts.ResolvedPeer
import com.mimezo.net.schema.contacts.Search
import com.mimezo.net.schema.contacts.ToggleTopPeers
import com.mimezo.net.schema.contacts.TopPeersDisabled
import com.mimezo.net.schema.contacts.TopPeersItem
import com.mimezo.net.schema.contacts.TopPeersNotModified
import com.mimezo.net.schema.contacts.Unblock
import com.mimezo.net.schema.discover.ConfigItem
import com.mimezo.net.schema.discover.ConfigNotModified
import com.mimezo.net.schema.discover.GetConfig
import com.mimezo.net.schema.folders.DeleteFolder
import com.mimezo.net.schema.folders.EditPeerFolders
import com.mimezo.net.schema.help.AcceptTermsOfService
import com.mimezo.net.schema.help.AppUpdateItem
import com.mimezo.net.schema.help.CountriesListItem
import com.mimezo.net.schema.help.CountriesListNotModified
import com.mimezo.net.schema.help.Country
import com.mimezo.net.schema.help.CountryCode
import com.mimezo.net.schema.help.DeepLinkInfoEmpty
import com.mimezo.net.schema.help.DeepLinkInfoItem
import com.mimezo.net.schema.help.DialogsPromoEmpty
import com.mimezo.net.schema.help.DialogsPromoItem
import com.mimezo.net.schema.help.DialogsPromoNotModified
import com.mimezo.net.schema.help.DismissSuggestion
import com.mimezo.net.schema.help.EditUserInfo
import com.mimezo.net.schema.help.GetAppChangelog
import com.mimezo.net.schema.help.GetAppConfig
import com.mimezo.net.schema.help.GetAppUpdate
import com.mimezo.net.schema.help.GetAppUpdateWithDetails
import com.mimezo.net.schema.help.GetCdnConfig
import com.mimezo.net.schema.help.GetCountriesList
import com.mimezo.net.schema.help.GetDeepLinkInfo
import com.mimezo.net.schema.help.GetDialogsPromo
import com.mimezo.net.schema.help.GetInviteText
import com.mimezo.net.schema.help.GetNearestDc
import com.mimezo.net.schema.help.GetPromoData
import com.mimezo.net.schema.help.GetRecentMeUrls
import com.mimezo.net.schema.help.GetSupport
import com.mimezo.net.schema.help.GetSupportName
import com.mimezo.net.schema.help.GetTermsOfServiceUpdate
import com.mimezo.net.schema.help.GetTimezonesList
import com.mimezo.net.schema.help.GetUserInfo
import com.mimezo.net.schema.help.HideDialogsPromo
import com.mimezo.net.schema.help.HidePromoData
import com.mimezo.net.schema.help.InviteText
import com.mimezo.net.schema.help.NoAppUpdate
import com.mimezo.net.schema.help.PassportConfigItem
import com.mimezo.net.schema.help.PassportConfigNotModified
import com.mimezo.net.schema.help.PromoDataEmpty
import com.mimezo.net.schema.help.PromoDataItem
import com.mimezo.net.schema.help.RecentMeUrls
import com.mimezo.net.schema.help.SaveAppLog
import com.mimezo.net.schema.help.SetBotUpdatesStatus
import com.mimezo.net.schema.help.Support
import com.mimezo.net.schema.help.SupportName
import com.mimezo.net.schema.help.TermsOfService
import com.mimezo.net.schema.help.TermsOfServiceUpdateEmpty
import com.mimezo.net.schema.help.TermsOfServiceUpdateItem
import com.mimezo.net.schema.help.TimezonesListItem
import com.mimezo.net.schema.help.TimezonesListNotModified
import com.mimezo.net.schema.help.UserInfoEmpty
import com.mimezo.net.schema.help.UserInfoItem
import com.mimezo.net.schema.langpack.GetDifference
import com.mimezo.net.schema.langpack.GetLangPack
import com.mimezo.net.schema.langpack.GetLanguage
import com.mimezo.net.schema.langpack.GetLanguages
import com.mimezo.net.schema.langpack.GetStrings
import com.mimezo.net.schema.messages.AcceptUrlAuth
import com.mimezo.net.schema.messages.AddChatUser
import com.mimezo.net.schema.messages.AffectedFoundMessages
import com.mimezo.net.schema.messages.AffectedHistory
import com.mimezo.net.schema.messages.AffectedMessages
import com.mimezo.net.schema.messages.AllStickersItem
import com.mimezo.net.schema.messages.AllStickersNotModified
import com.mimezo.net.schema.messages.ArchivedStickers
import com.mimezo.net.schema.messages.AvailableReactionsItem
import com.mimezo.net.schema.messages.AvailableReactionsNotModified
import com.mimezo.net.schema.messages.BotCallbackAnswer
import com.mimezo.net.schema.messages.BotResults
import com.mimezo.net.schema.messages.ChannelMessages
import com.mimezo.net.schema.messages.ChatAdminsWithInvites
import com.mimezo.net.schema.messages.ChatInviteImporters
import com.mimezo.net.schema.messages.ChatsItem
import com.mimezo.net.schema.messages.ChatsSlice
import com.mimezo.net.schema.messages.CheckChatInvite
import com.mimezo.net.schema.messages.CheckHistoryImport
import com.mimezo.net.schema.messages.CheckHistoryImportPeer
import com.mimezo.net.schema.messages.CheckedHistoryImportPeer
import com.mimezo.net.schema.messages.ClearAllDrafts
import com.mimezo.net.schema.messages.ClearRecentStickers
import com.mimezo.net.schema.messages.CreateChat
import com.mimezo.net.schema.messages.DeleteChat
import com.mimezo.net.schema.messages.DeleteChatUser
import com.mimezo.net.schema.messages.DeleteExportedChatInvite
import com.mimezo.net.schema.messages.DeletePhoneCallHistory
import com.mimezo.net.schema.messages.DeleteRevokedExportedChatInvites
import com.mimezo.net.schema.messages.DeleteScheduledMessages
import com.mimezo.net.schema.messages.DhConfigItem
import com.mimezo.net.schema.messages.DhConfigNotModified
import com.mimezo.net.schema.messages.DialogsItem
import com.mimezo.net.schema.messages.DialogsNotModified
import com.mimezo.net.schema.messages.DialogsSlice
import com.mimezo.net.schema.messages.DiscussionMessage
import com.mimezo.net.schema.messages.EditChatAbout
import com.mimezo.net.schema.messages.EditChatAdmin
import com.mimezo.net.schema.messages.EditChatDefaultBannedRights
import com.mimezo.net.schema.messages.EditChatPhoto
import com.mimezo.net.schema.messages.EditChatTitle
import com.mimezo.net.schema.messages.EditExportedChatInvite
import com.mimezo.net.schema.messages.EditInlineBotMessage
import com.mimezo.net.schema.messages.EditMessage
import com.mimezo.net.schema.messages.ExportChatInvite
import com.mimezo.net.schema.messages.ExportedChatInviteItem
import com.mimezo.net.schema.messages.ExportedChatInviteReplaced
import com.mimezo.net.schema.messages.ExportedChatInvites
import com.mimezo.net.schema.messages.FaveSticker
import com.mimezo.net.schema.messages.FavedStickersItem
import com.mimezo.net.schema.messages.FavedStickersNotModified
import com.mimezo.net.schema.messages.FeaturedStickersItem
import com.mimezo.net.schema.messages.FeaturedStickersNotModified
import com.mimezo.net.schema.messages.ForwardMessages
import com.mimezo.net.schema.messages.FoundStickerSetsItem
import com.mimezo.net.schema.messages.FoundStickerSetsNotModified
import com.mimezo.net.schema.messages.GetAdminsWithInvites
import com.mimezo.net.schema.messages.GetAllChats
import com.mimezo.net.schema.messages.GetAllDrafts
import com.mimezo.net.schema.messages.GetAllStickers
import com.mimezo.net.schema.messages.GetArchivedStickers
import com.mimezo.net.schema.messages.GetAttachedStickers
import com.mimezo.net.schema.messages.GetAvailableReactions
import com.mimezo.net.schema.messages.GetBotCallbackAnswer
import com.mimezo.net.schema.messages.GetChatInviteImporters
import com.mimezo.net.schema.messages.GetChats
import com.mimezo.net.schema.messages.GetCommonChats
import com.mimezo.net.schema.messages.GetDhConfig
import com.mimezo.net.schema.messages.GetDialogFilters
import com.mimezo.net.schema.messages.GetDialogUnreadMarks
import com.mimezo.net.schema.messages.GetDialogs
import com.mimezo.net.schema.messages.GetDiscussionMessage
import com.mimezo.net.schema.messages.GetDocumentByHash
import com.mimezo.net.schema.messages.GetEmojiKeywords
import com.mimezo.net.schema.messages.GetEmojiKeywordsDifference
import com.mimezo.net.schema.messages.GetEmojiKeywordsLanguages
import com.mimezo.net.schema.messages.GetEmojiURL
import com.mimezo.net.schema.messages.GetExportedChatInvite
import com.mimezo.net.schema.messages.GetExportedChatInvites
import com.mimezo.net.schema.messages.GetFavedStickers
import com.mimezo.net.schema.messages.GetFeaturedStickers
import com.mimezo.net.schema.messages.GetFullChat
import com.mimezo.net.schema.messages.GetHistory
import com.mimezo.net.schema.messages.GetInlineBotResults
import com.mimezo.net.schema.messages.GetMaskStickers
import com.mimezo.net.schema.messages.GetMessageEditData
import com.mimezo.net.schema.messages.GetMessageReactionsList
import com.mimezo.net.schema.messages.GetMessageReadParticipants
import com.mimezo.net.schema.messages.GetMessages
import com.mimezo.net.schema.messages.GetMessagesReactions
import com.mimezo.net.schema.messages.GetMessagesViews
import com.mimezo.net.schema.messages.GetOldFeaturedStickers
import com.mimezo.net.schema.messages.GetOnlines
import com.mimezo.net.schema.messages.GetPeerDialogs
import com.mimezo.net.schema.messages.GetPeerSettings
import com.mimezo.net.schema.messages.GetPinnedDialogs
import com.mimezo.net.schema.messages.GetPollResults
import com.mimezo.net.schema.messages.GetPollVotes
import com.mimezo.net.schema.messages.GetRecentLocations
import com.mimezo.net.schema.messages.GetRecentStickers
import com.mimezo.net.schema.messages.GetReplies
import com.mimezo.net.schema.messages.GetSavedGifs
import com.mimezo.net.schema.messages.GetScheduledHistory
import com.mimezo.net.schema.messages.GetScheduledMessages
import com.mimezo.net.schema.messages.GetSearchCounters
import com.mimezo.net.schema.messages.GetSearchResultsCalendar
import com.mimezo.net.schema.messages.GetSearchResultsPositions
import com.mimezo.net.schema.messages.GetSplitRanges
import com.mimezo.net.schema.messages.GetStickerSet
import com.mimezo.net.schema.messages.GetStickers
import com.mimezo.net.schema.messages.GetSuggestedDialogFilters
import com.mimezo.net.schema.messages.GetTranslateLanguages
import com.mimezo.net.schema.messages.GetUnreadMentions
import com.mimezo.net.schema.messages.GetUnreadReactions
import com.mimezo.net.schema.messages.GetWebPage
import com.mimezo.net.schema.messages.GetWebPagePreview
import com.mimezo.net.schema.messages.HideAllChatJoinRequests
import com.mimezo.net.schema.messages.HideChatJoinRequest
import com.mimezo.net.schema.messages.HidePeerSettingsBar
import com.mimezo.net.schema.messages.HistoryImport
import com.mimezo.net.schema.messages.HistoryImportParsed
import com.mimezo.net.schema.messages.ImportChatInvite
import com.mimezo.net.schema.messages.InactiveChats
import com.mimezo.net.schema.messages.InitHistoryImport
import com.mimezo.net.schema.messages.InstallStickerSet
import com.mimezo.net.schema.messages.MarkDialogUnread
import com.mimezo.net.schema.messages.MessageEditData
import com.mimezo.net.schema.messages.MessageReactionsList
import com.mimezo.net.schema.messages.MessagesItem
import com.mimezo.net.schema.messages.MessagesNotModified
import com.mimezo.net.schema.messages.MessagesSlice
import com.mimezo.net.schema.messages.MigrateChat
import com.mimezo.net.schema.messages.PeerDialogs
import com.mimezo.net.schema.messages.ReadDiscussion
import com.mimezo.net.schema.messages.ReadFeaturedStickers
import com.mimezo.net.schema.messages.ReadMentions
import com.mimezo.net.schema.messages.ReadReactions
import com.mimezo.net.schema.messages.ReceivedMessages
import com.mimezo.net.schema.messages.ReceivedQueue
import com.mimezo.net.schema.messages.RecentStickersItem
import com.mimezo.net.schema.messages.RecentStickersNotModified
import com.mimezo.net.schema.messages.ReorderPinnedDialogs
import com.mimezo.net.schema.messages.ReorderStickerSets
import com.mimezo.net.schema.messages.Report
import com.mimezo.net.schema.messages.RequestUrlAuth
import com.mimezo.net.schema.messages.SaveDefaultSendAs
import com.mimezo.net.schema.messages.SaveDraft
import com.mimezo.net.schema.messages.SaveGif
import com.mimezo.net.schema.messages.SaveRecentSticker
import com.mimezo.net.schema.messages.SavedGifsItem
import com.mimezo.net.schema.messages.SavedGifsNotModified
import com.mimezo.net.schema.messages.SearchCounter
import com.mimezo.net.schema.messages.SearchGlobal
import com.mimezo.net.schema.messages.SearchResultsCalendar
import com.mimezo.net.schema.messages.SearchResultsPositions
import com.mimezo.net.schema.messages.SearchSentMedia
import com.mimezo.net.schema.messages.SearchStickerSets
import com.mimezo.net.schema.messages.SendInlineBotResult
import com.mimezo.net.schema.messages.SendMedia
import com.mimezo.net.schema.messages.SendMessage
import com.mimezo.net.schema.messages.SendMultiMedia
import com.mimezo.net.schema.messages.SendReaction
import com.mimezo.net.schema.messages.SendScheduledMessages
import com.mimezo.net.schema.messages.SendScreenshotNotification
import com.mimezo.net.schema.messages.SendVote
import com.mimezo.net.schema.messages.SetBotCallbackAnswer
import com.mimezo.net.schema.messages.SetBotPrecheckoutResults
import com.mimezo.net.schema.messages.SetBotShippingResults
import com.mimezo.net.schema.messages.SetChatAvailableReactions
import com.mimezo.net.schema.messages.SetChatTheme
import com.mimezo.net.schema.messages.SetDefaultReaction
import com.mimezo.net.schema.messages.SetHistoryTTL
import com.mimezo.net.schema.messages.SetInlineBotResults
import com.mimezo.net.schema.messages.SetTyping
import com.mimezo.net.schema.messages.SponsoredMessages
import com.mimezo.net.schema.messages.StartBot
import com.mimezo.net.schema.messages.StartHistoryImport
import com.mimezo.net.schema.messages.StickerSetInstallResultArchive
import com.mimezo.net.schema.messages.StickerSetInstallResultSuccess
import com.mimezo.net.schema.messages.StickerSetItem
import com.mimezo.net.schema.messages.StickerSetNotModified
import com.mimezo.net.schema.messages.StickersItem
import com.mimezo.net.schema.messages.StickersNotModified
import com.mimezo.net.schema.messages.ToggleDialogPin
import com.mimezo.net.schema.messages.ToggleNoForwards
import com.mimezo.net.schema.messages.ToggleStickerSets
import com.mimezo.net.schema.messages.TranslateLanguage
import com.mimezo.net.schema.messages.TranslateLanguagesResult
import com.mimezo.net.schema.messages.TranslateResult
import com.mimezo.net.schema.messages.TranslateText
import com.mimezo.net.schema.messages.UninstallStickerSet
import com.mimezo.net.schema.messages.UnpinAllMessages
import com.mimezo.net.schema.messages.UpdateDialogFiltersOrder
import com.mimezo.net.schema.messages.UpdatePinnedMessage
import com.mimezo.net.schema.messages.UploadImportedMedia
import com.mimezo.net.schema.messages.UploadMedia
import com.mimezo.net.schema.messages.VotesList
import com.mimezo.net.schema.payments.BankCardData
import com.mimezo.net.schema.payments.ClearSavedInfo
import com.mimezo.net.schema.payments.GetBankCardData
import com.mimezo.net.schema.payments.GetPaymentForm
import com.mimezo.net.schema.payments.GetPaymentReceipt
import com.mimezo.net.schema.payments.GetSavedInfo
import com.mimezo.net.schema.payments.PaymentForm
import com.mimezo.net.schema.payments.PaymentReceipt
import com.mimezo.net.schema.payments.PaymentResultItem
import com.mimezo.net.schema.payments.PaymentVerificationNeeded
import com.mimezo.net.schema.payments.SavedInfo
import com.mimezo.net.schema.payments.SendPaymentForm
import com.mimezo.net.schema.payments.ValidateRequestedInfo
import com.mimezo.net.schema.payments.ValidatedRequestedInfo
import com.mimezo.net.schema.phone.AcceptCall
import com.mimezo.net.schema.phone.AcceptJoinRequest
import com.mimezo.net.schema.phone.CheckGroupCall
import com.mimezo.net.schema.phone.CheckGroupCallInvite
import com.mimezo.net.schema.phone.ConfirmCall
import com.mimezo.net.schema.phone.CreateGroupCall
import com.mimezo.net.schema.phone.DiscardCall
import com.mimezo.net.schema.phone.DiscardGroupCall
import com.mimezo.net.schema.phone.EditGroupCallParticipant
import com.mimezo.net.schema.phone.EditGroupCallTitle
import com.mimezo.net.schema.phone.ExportGroupCallInvite
import com.mimezo.net.schema.phone.ExportedGroupCallInvite
import com.mimezo.net.schema.phone.GetCallConfig
import com.mimezo.net.schema.phone.GetGroupCall
import com.mimezo.net.schema.phone.GetGroupCallJoinAs
import com.mimezo.net.schema.phone.GetGroupCallJoinRequests
import com.mimezo.net.schema.phone.GetGroupCallStreamChannels
import com.mimezo.net.schema.phone.GetGroupCallStreamRtmpUrl
import com.mimezo.net.schema.phone.GetGroupParticipants
import com.mimezo.net.schema.phone.GroupCallInviteAlready
import com.mimezo.net.schema.phone.GroupCallInviteItem
import com.mimezo.net.schema.phone.GroupCallJoinRequests
import com.mimezo.net.schema.phone.GroupCallStreamChannels
import com.mimezo.net.schema.phone.GroupCallStreamRtmpUrl
import com.mimezo.net.schema.phone.GroupParticipantsItem
import com.mimezo.net.schema.phone.GroupParticipantsTooLong
import com.mimezo.net.schema.phone.ImportGroupCallInvite
import com.mimezo.net.schema.phone.InviteToGroupCall
import com.mimezo.net.schema.phone.JoinAsPeers
import com.mimezo.net.schema.phone.JoinGroupCall
import com.mimezo.net.schema.phone.JoinGroupCallPresentation
import com.mimezo.net.schema.phone.LeaveGroupCall
import com.mimezo.net.schema.phone.LeaveGroupCallPresentation
import com.mimezo.net.schema.phone.ReceivedCall
import com.mimezo.net.schema.phone.RequestCall
import com.mimezo.net.schema.phone.SaveCallDebug
import com.mimezo.net.schema.phone.SaveCallLog
import com.mimezo.net.schema.phone.SaveDefaultGroupCallJoinAs
import com.mimezo.net.schema.phone.SendCallStatsReport
import com.mimezo.net.schema.phone.SendSignalingData
import com.mimezo.net.schema.phone.SetCallRating
import com.mimezo.net.schema.phone.StartScheduledGroupCall
import com.mimezo.net.schema.phone.ToggleGroupCallRecord
import com.mimezo.net.schema.phone.ToggleGroupCallSettings
import com.mimezo.net.schema.phone.ToggleGroupCallStartSubscription
import com.mimezo.net.schema.photos.DeletePhotos
import com.mimezo.net.schema.photos.GetUserPhotos
import com.mimezo.net.schema.photos.PhotosItem
import com.mimezo.net.schema.photos.PhotosSlice
import com.mimezo.net.schema.photos.UpdateProfilePhoto
import com.mimezo.net.schema.photos.UploadProfilePhoto
import com.mimezo.net.schema.stats.BroadcastStats
import com.mimezo.net.schema.stats.GetBroadcastStats
import com.mimezo.net.schema.stats.GetMegagroupStats
import com.mimezo.net.schema.stats.GetMessagePublicForwards
import com.mimezo.net.schema.stats.GetMessageStats
import com.mimezo.net.schema.stats.LoadAsyncGraph
import com.mimezo.net.schema.stats.MegagroupStats
import com.mimezo.net.schema.stats.MessageStats
import com.mimezo.net.schema.stickers.AddStickerToSet
import com.mimezo.net.schema.stickers.ChangeStickerPosition
import com.mimezo.net.schema.stickers.CreateStickerSet
import com.mimezo.net.schema.stickers.RemoveStickerFromSet
import com.mimezo.net.schema.stickers.SetStickerSetThumb
import com.mimezo.net.schema.stickers.SuggestShortName
import com.mimezo.net.schema.stickers.SuggestedShortName
import com.mimezo.net.schema.storage.FileGif
import com.mimezo.net.schema.storage.FileJpeg
import com.mimezo.net.schema.storage.FileMov
import com.mimezo.net.schema.storage.FileMp3
import com.mimezo.net.schema.storage.FileMp4
import com.mimezo.net.schema.storage.FilePartial
import com.mimezo.net.schema.storage.FilePdf
import com.mimezo.net.schema.storage.FilePng
import com.mimezo.net.schema.storage.FileUnknown
import com.mimezo.net.schema.storage.FileWebp
import com.mimezo.net.schema.updates.ChannelDifferenceEmpty
import com.mimezo.net.schema.updates.ChannelDifferenceItem
import com.mimezo.net.schema.updates.ChannelDifferenceTooLong
import com.mimezo.net.schema.updates.DifferenceEmpty
import com.mimezo.net.schema.updates.DifferenceItem
import com.mimezo.net.schema.updates.DifferenceSlice
import com.mimezo.net.schema.updates.DifferenceTooLong
import com.mimezo.net.schema.updates.GetChannelDifference
import com.mimezo.net.schema.updates.GetState
import com.mimezo.net.schema.updates.State
import com.mimezo.net.schema.upload.CdnFileItem
import com.mimezo.net.schema.upload.CdnFileReuploadNeeded
import com.mimezo.net.schema.upload.FileCdnRedirect
import com.mimezo.net.schema.upload.FileItem
import com.mimezo.net.schema.upload.GetCdnFile
import com.mimezo.net.schema.upload.GetCdnFileHashes
import com.mimezo.net.schema.upload.GetFile
import com.mimezo.net.schema.upload.GetFileHashes
import com.mimezo.net.schema.upload.GetWebFile
import com.mimezo.net.schema.upload.ReuploadCdnFile
import com.mimezo.net.schema.upload.SaveBigFilePart
import com.mimezo.net.schema.upload.SaveFilePart
import com.mimezo.net.schema.upload.WebFile
import com.mimezo.net.schema.users.GetFullUser

/*
 * Registry of the decoders for every schema type and every schema function.
 */
object Schema {

    /** Decoders of all schema types (constructors). */
    fun getTypes(): Array<TlMessageDecoder<*>> = arrayOf(
        AccountDaysTTL, Authorization, AutoDownloadSettings,
        AvailableReaction, BankCardOpenUrl, BaseThemeArctic,
        BaseThemeClassic, BaseThemeDay, BaseThemeNight, BaseThemeTinted,
        BoolFalse, BoolTrue, BotCommand, BotCommandScopeChatAdmins,
        BotCommandScopeChats, BotCommandScopeDefault, BotCommandScopePeer,
        BotCommandScopePeerAdmins, BotCommandScopePeerUser, BotCommandScopeUsers,
        BotInfo, BotInlineMediaResult, BotInlineMessageMediaAuto,
        BotInlineMessageMediaContact, BotInlineMessageMediaGeo,
        BotInlineMessageMediaInvoice, BotInlineMessageMediaVenue,
        BotInlineMessageText, BotInlineResultItem, BusinessSubscription,
        CdnConfig, CdnPublicKey, Channel, ChannelAdminLogEvent,
        ChannelAdminLogEventActionChangeAbout,
        ChannelAdminLogEventActionChangeAvailableReactions,
        ChannelAdminLogEventActionChangeHistoryTTL,
        ChannelAdminLogEventActionChangeLinkedChat,
        ChannelAdminLogEventActionChangeLocation, ChannelAdminLogEventActionChangePhoto,
        ChannelAdminLogEventActionChangeStickerSet, ChannelAdminLogEventActionChangeTitle,
        ChannelAdminLogEventActionChangeUsername,
        ChannelAdminLogEventActionDefaultBannedRights,
        ChannelAdminLogEventActionDeleteMessage, ChannelAdminLogEventActionDiscardGroupCall,
        ChannelAdminLogEventActionEditMessage,
        ChannelAdminLogEventActionExportedInviteDelete,
        ChannelAdminLogEventActionExportedInviteEdit,
        ChannelAdminLogEventActionExportedInviteRevoke,
        ChannelAdminLogEventActionParticipantInvite,
        ChannelAdminLogEventActionParticipantJoin,
        ChannelAdminLogEventActionParticipantJoinByInvite,
        ChannelAdminLogEventActionParticipantJoinByRequest,
        ChannelAdminLogEventActionParticipantLeave,
        ChannelAdminLogEventActionParticipantMute,
        ChannelAdminLogEventActionParticipantToggleAdmin,
        ChannelAdminLogEventActionParticipantToggleBan,
        ChannelAdminLogEventActionParticipantUnmute,
        ChannelAdminLogEventActionParticipantVolume, ChannelAdminLogEventActionSendMessage,
        ChannelAdminLogEventActionStartGroupCall, ChannelAdminLogEventActionStopPoll,
        ChannelAdminLogEventActionToggleGroupCallSetting,
        ChannelAdminLogEventActionToggleInvites, ChannelAdminLogEventActionToggleNoForwards,
        ChannelAdminLogEventActionTogglePreHistoryHidden,
        ChannelAdminLogEventActionToggleSignatures,
        ChannelAdminLogEventActionToggleSlowMode, ChannelAdminLogEventActionUpdatePinned,
        ChannelAdminLogEventsFilter, ChannelForbidden, ChannelFull,
        ChannelLocationEmpty, ChannelLocationItem, ChannelMessagesFilterEmpty,
        ChannelMessagesFilterItem, ChannelParticipantAdmin,
        ChannelParticipantBanned, ChannelParticipantCreator,
        ChannelParticipantItem, ChannelParticipantLeft, ChannelParticipantSelf,
        ChannelParticipantsAdmins, ChannelParticipantsBanned,
        ChannelParticipantsBots, ChannelParticipantsContacts,
        ChannelParticipantsKicked, ChannelParticipantsMentions,
        ChannelParticipantsRecent, ChannelParticipantsSearch, ChatAdminRights,
        ChatAdminWithInvites, ChatBannedRights, ChatEmpty,
        ChatForbidden, ChatFullItem, ChatInviteAlready,
        ChatInviteExported, ChatInviteImporter, ChatInviteItem,
        ChatInvitePeek, ChatItem, ChatOnlines, ChatParticipantAdmin,
        ChatParticipantCreator, ChatParticipantItem, ChatParticipantsForbidden,
        ChatParticipantsItem, ChatPhotoEmpty, ChatPhotoItem,
        CodeSettings, CompaniesItem, CompaniesNotModified, Company,
        CompanyPeer, CompanyPhoto, CompanyUserBanned,
        CompanyUserCreator, CompanyUserMember, CompanyUserPendingSignUp,
        Config, Contact, ContactStatus, DataJSON, DcOption,
        DialogFilter, DialogFilterSuggested, DialogFolder, DialogItem,
        DialogPeerFolder, DialogPeerItem, DocumentAttributeAnimated,
        DocumentAttributeAudio, DocumentAttributeFilename,
        DocumentAttributeHasStickers, DocumentAttributeImageSize,
        DocumentAttributeSticker, DocumentAttributeVideo, DocumentEmpty,
        DocumentItem, DraftMessageEmpty, DraftMessageItem,
        EmojiKeywordDeleted, EmojiKeywordItem, EmojiKeywordsDifference,
        EmojiLanguage, EmojiURL, Error,
        ExportedCompanySignUpInviteDisabled, ExportedCompanySignUpInviteItem,
        ExportedContactToken, ExportedMessageLink, FileHash, Folder,
        FolderPeer, GeoPointEmpty, GeoPointItem, GlobalPrivacySettings,
        GroupCallApprovalPending, GroupCallDiscarded, GroupCallItem,
        GroupCallJoinRequestGuest, GroupCallJoinRequestUser, GroupCallParticipant,
        GroupCallParticipantVideo, GroupCallParticipantVideoSourceGroup,
        GroupCallStreamChannel, ImportedContact, InlineBotSwitchPM,
        InlineQueryPeerTypeBroadcast, InlineQueryPeerTypeChat,
        InlineQueryPeerTypeMegagroup, InlineQueryPeerTypePM,
        InlineQueryPeerTypeSameBotPM, InputAppEvent, InputBotInlineMessageID64,
        InputBotInlineMessageIDItem, InputBotInlineMessageMediaAuto,
        InputBotInlineMessageMediaContact, InputBotInlineMessageMediaGeo,
        InputBotInlineMessageMediaInvoice, InputBotInlineMessageMediaVenue,
        InputBotInlineMessageText, InputBotInlineResultDocument,
        InputBotInlineResultItem, InputBotInlineResultPhoto, InputChannelEmpty,
        InputChannelFromMessage, InputChannelItem, InputChatPhotoEmpty,
        InputChatPhotoItem, InputChatUploadedPhoto, InputCompanyEmpty,
        InputCompanyItem, InputCompanyPhotoEmpty, InputCompanyPhotoItem,
        InputCompanySelf, InputCompanyUploadedPhoto, InputDialogPeerFolder,
        InputDialogPeerItem, InputDocumentEmpty, InputDocumentFileLocation,
        InputDocumentItem, InputFileBig, InputFileItem,
        InputFileLocationItem, InputFolderPeer, InputGeoPointEmpty,
        InputGeoPointItem, InputGroupCall, InputGroupCallJoinRequestGuest,
        InputGroupCallJoinRequestUser, InputGroupCallStream,
        InputKeyboardButtonUrlAuth, InputKeyboardButtonUserProfile,
        InputLoginEmail, InputLoginPhone, InputLoginUsername,
        InputMediaContact, InputMediaDice, InputMediaDocument,
        InputMediaDocumentExternal, InputMediaEmpty, InputMediaGeoLive,
        InputMediaGeoPoint, InputMediaPhoto, InputMediaPhotoExternal,
        InputMediaPoll, InputMediaUploadedDocument, InputMediaUploadedPhoto,
        InputMediaVenue, InputMessageCallbackQuery, InputMessageEntityMentionName,
        InputMessageID, InputMessagePinned, InputMessageReplyTo,
        InputMessagesFilterChatPhotos, InputMessagesFilterContacts,
        InputMessagesFilterDocument, InputMessagesFilterEmpty,
        InputMessagesFilterGeo, InputMessagesFilterGif, InputMessagesFilterMusic,
        InputMessagesFilterMyMentions, InputMessagesFilterPhoneCalls,
        InputMessagesFilterPhotoVideo, InputMessagesFilterPhotos,
        InputMessagesFilterPinned, InputMessagesFilterRoundVideo,
        InputMessagesFilterRoundVoice, InputMessagesFilterUrl,
        InputMessagesFilterVideo, InputMessagesFilterVoice, InputNotifyBroadcasts,
        InputNotifyChats, InputNotifyPeerItem, InputNotifyUsers,
        InputPasswordEmpty, InputPasswordItem, InputPaymentCredentialsApplePay,
        InputPaymentCredentialsGooglePay, InputPaymentCredentialsItem,
        InputPaymentCredentialsSaved, InputPeerChannel,
        InputPeerChannelFromMessage, InputPeerChat, InputPeerCompany,
        InputPeerEmpty, InputPeerNotifySettings, InputPeerPhotoFileLocation,
        InputPeerSelf, InputPeerUser, InputPeerUserFromMessage,
        InputPhoneCall, InputPhoneContact, InputPhotoEmpty,
        InputPhotoFileLocation, InputPhotoItem, InputPrivacyKeyAddedByPhone,
        InputPrivacyKeyChatInvite, InputPrivacyKeyEmail, InputPrivacyKeyForwards,
        InputPrivacyKeyPhoneCall, InputPrivacyKeyPhoneNumber,
        InputPrivacyKeyPhoneP2P, InputPrivacyKeyProfilePhoto,
        InputPrivacyKeyStatusTimestamp, InputPrivacyKeyTimezone,
        InputPrivacyValueAllowAll, InputPrivacyValueAllowChatParticipants,
        InputPrivacyValueAllowContacts, InputPrivacyValueAllowUsers,
        InputPrivacyValueDisallowAll, InputPrivacyValueDisallowChatParticipants,
        InputPrivacyValueDisallowContacts, InputPrivacyValueDisallowUsers,
        InputProductLanlerex, InputProductLanlerexBusiness, InputProductWhiteLabel,
        InputReportReasonChildAbuse, InputReportReasonCopyright,
        InputReportReasonFake, InputReportReasonGeoIrrelevant,
        InputReportReasonIllegalDrugs, InputReportReasonOther,
        InputReportReasonPersonalDetails, InputReportReasonPornography,
        InputReportReasonSpam, InputReportReasonViolence, InputSecureFileLocation,
        InputSingleMedia, InputStickerSetAnimatedEmoji,
        InputStickerSetAnimatedEmojiAnimations, InputStickerSetDice,
        InputStickerSetEmpty, InputStickerSetID, InputStickerSetItem,
        InputStickerSetShortName, InputStickerSetThumb,
        InputStickeredMediaDocument, InputStickeredMediaPhoto,
        InputTakeoutFileLocation, InputThemeItem, InputThemeSettings,
        InputThemeSlug, InputUserEmpty, InputUserFromMessage,
        InputUserItem, InputUserSelf, InputWallPaperItem,
        InputWallPaperNoFile, InputWallPaperSlug, InputWebDocument,
        InputWebFileGeoPointLocation, InputWebFileLocationItem, Invoice,
        JSONObjectValue, JsonArray, JsonBool, JsonNull,
        JsonNumber, JsonObject, JsonString, KeyboardButtonBuy,
        KeyboardButtonCallback, KeyboardButtonItem,
        KeyboardButtonRequestGeoLocation, KeyboardButtonRequestPhone,
        KeyboardButtonRequestPoll, KeyboardButtonRow, KeyboardButtonSwitchInline,
        KeyboardButtonUrl, KeyboardButtonUrlAuth, KeyboardButtonUserProfile,
        LabeledPrice, LangPackDifference, LangPackLanguage,
        LangPackStringDeleted, LangPackStringItem, LangPackStringPluralized,
        MaskCoords, MessageActionBotAllowed, MessageActionChannelCreate,
        MessageActionChannelMigrateFrom, MessageActionChatAddUser,
        MessageActionChatCreate, MessageActionChatDeletePhoto,
        MessageActionChatDeleteUser, MessageActionChatEditPhoto,
        MessageActionChatEditTitle, MessageActionChatJoinedByLink,
        MessageActionChatJoinedByRequest, MessageActionChatMigrateTo,
        MessageActionContactSignUp, MessageActionCustomAction, MessageActionEmpty,
        MessageActionGeoProximityReached, MessageActionGroupCall,
        MessageActionGroupCallScheduled, MessageActionHistoryClear,
        MessageActionInviteToGroupCall, MessageActionPhoneCall,
        MessageActionPinMessage, MessageActionSetChatTheme,
        MessageActionSetMessagesTTL, MessageEmpty, MessageEntityBankCard,
        MessageEntityBlockquote, MessageEntityBold, MessageEntityBotCommand,
        MessageEntityCashtag, MessageEntityCode, MessageEntityEmail,
        MessageEntityHashtag, MessageEntityItalic, MessageEntityMention,
        MessageEntityMentionName, MessageEntityPhone, MessageEntityPre,
        MessageEntitySpoiler, MessageEntityStrike, MessageEntityTextUrl,
        MessageEntityUnderline, MessageEntityUnknown, MessageEntityUrl,
        MessageFwdHeader, MessageInteractionCounters, MessageItem,
        MessageMediaContact, MessageMediaDice, MessageMediaDocument,
        MessageMediaEmpty, MessageMediaGeo, MessageMediaGeoLive,
        MessageMediaPhoto, MessageMediaPoll, MessageMediaUnsupported,
        MessageMediaVenue, MessageMediaWebPage, MessagePeerReaction,
        MessageRange, MessageReactions, MessageReplies,
        MessageReplyHeader, MessageService, MessageUserVoteInputOption,
        MessageUserVoteItem, MessageUserVoteMultiple, MessageViews,
        NearestDc, NotifyBroadcasts, NotifyChats, NotifyPeerItem,
        NotifyUsers, Null, PasswordKdfAlgoSHA256PBKDF2HMACSHA512,
        PasswordKdfAlgoSHA512PBKDF2HMACSHA512, PasswordKdfAlgoUnknown,
        PaymentCharge, PaymentRequestedInfo, PaymentSavedCredentialsCard,
        PeerBlocked, PeerChannel, PeerChat, PeerLocatedItem,
        PeerNotifySettings, PeerSelfLocated, PeerSettings, PeerUser,
        PhoneCallAccepted, PhoneCallDiscardReasonBusy,
        PhoneCallDiscardReasonDisconnect, PhoneCallDiscardReasonHangup,
        PhoneCallDiscardReasonMissed, PhoneCallDiscardReasonNoPermissions,
        PhoneCallDiscardReasonOtherCall, PhoneCallDiscarded, PhoneCallEmpty,
        PhoneCallItem, PhoneCallProtocol, PhoneCallRequested,
        PhoneCallWaiting, PhoneConnectionWebrtc, PhotoCachedSize,
        PhotoEmpty, PhotoItem, PhotoPathSize, PhotoSizeEmpty,
        PhotoSizeItem, PhotoSizeProgressive, PhotoStrippedSize, Poll,
        PollAnswer, PollAnswerVoters, PollResults, PopularContact,
        PostAddress, PrivacyKeyAddedByPhone, PrivacyKeyChatInvite,
        PrivacyKeyForwards, PrivacyKeyPhoneCall, PrivacyKeyPhoneNumber,
        PrivacyKeyPhoneP2P, PrivacyKeyProfilePhoto, PrivacyKeyStatusTimestamp,
        PrivacyValueAllowAll, PrivacyValueAllowChatParticipants,
        PrivacyValueAllowContacts, PrivacyValueAllowUsers, PrivacyValueDisallowAll,
        PrivacyValueDisallowChatParticipants, PrivacyValueDisallowContacts,
        PrivacyValueDisallowUsers, ProductLanlerex, ProductLanlerexBusiness,
        ProductWhiteLabel, PushBody, PushKindAuthRegion,
        PushKindAuthUnknown, PushKindChannelMessageAudio,
        PushKindChannelMessageContact, PushKindChannelMessageDoc,
        PushKindChannelMessageDocs, PushKindChannelMessageFwds,
        PushKindChannelMessageGeo, PushKindChannelMessageGeolive,
        PushKindChannelMessageGif, PushKindChannelMessageNotext,
        PushKindChannelMessagePhoto, PushKindChannelMessagePhotos,
        PushKindChannelMessageRound, PushKindChannelMessageSticker,
        PushKindChannelMessageText, PushKindChannelMessageVideo,
        PushKindChannelMessageVideos, PushKindChannelMessages, PushKindChatAddMember,
        PushKindChatAddYou, PushKindChatCreated, PushKindChatDeleteMember,
        PushKindChatDeleteYou, PushKindChatJoined, PushKindChatLeft,
        PushKindChatMessageAudio, PushKindChatMessageContact, PushKindChatMessageDoc,
        PushKindChatMessageDocs, PushKindChatMessageFwds, PushKindChatMessageGeo,
        PushKindChatMessageGeolive, PushKindChatMessageGif,
        PushKindChatMessageNotext, PushKindChatMessagePhoto,
        PushKindChatMessagePhotos, PushKindChatMessageRound,
        PushKindChatMessageSticker, PushKindChatMessageText,
        PushKindChatMessageVideo, PushKindChatMessageVideos, PushKindChatMessages,
        PushKindChatPhotoEdited, PushKindChatReturned, PushKindChatTitleEdited,
        PushKindChatVoicechatEnd, PushKindChatVoicechatInvite,
        PushKindChatVoicechatInviteYou, PushKindChatVoicechatStart,
        PushKindContactJoined, PushKindDcUpdate, PushKindGeoLivePending,
        PushKindLockedMessage, PushKindMessageAnnouncement, PushKindMessageAudio,
        PushKindMessageContact, PushKindMessageDelete, PushKindMessageDeleted,
        PushKindMessageDoc, PushKindMessageDocs, PushKindMessageFwds,
        PushKindMessageGeo, PushKindMessageGeolive, PushKindMessageGif,
        PushKindMessageMuted, PushKindMessageNotext, PushKindMessagePhoto,
        PushKindMessagePhotoSecret, PushKindMessagePhotos, PushKindMessageRound,
        PushKindMessageScreenshot, PushKindMessageSticker, PushKindMessageText,
        PushKindMessageVideo, PushKindMessageVideoSecret, PushKindMessages,
        PushKindMiniAppText, PushKindPhoneCallMissed, PushKindPhoneCallRequest,
        PushKindPinnedAudio, PushKindPinnedContact, PushKindPinnedDoc,
        PushKindPinnedGeo, PushKindPinnedGeolive, PushKindPinnedGif,
        PushKindPinnedNotext, PushKindPinnedPhoto, PushKindPinnedRound,
        PushKindPinnedSticker, PushKindPinnedText, PushKindPinnedVideo,
        PushKindReadHistory, PushKindSessionRevoke, PushNotification,
        ReactionCount, ReceivedNotifyMessage, RecentMeUrlChat,
        RecentMeUrlChatInvite, RecentMeUrlStickerSet, RecentMeUrlUnknown,
        RecentMeUrlUser, ReplyInlineMarkup, ReplyKeyboardForceReply,
        ReplyKeyboardHide, ReplyKeyboardMarkup, RestrictionReason,
        SavedPhoneContact, SearchResultPosition, SearchResultsCalendarPeriod,
        SendMessageCancelAction, SendMessageChooseContactAction,
        SendMessageChooseStickerAction, SendMessageEmojiInteraction,
        SendMessageEmojiInteractionSeen, SendMessageGeoLocationAction,
        SendMessageHistoryImportAction, SendMessageRecordAudioAction,
        SendMessageRecordRoundAction, SendMessageRecordVideoAction,
        SendMessageTypingAction, SendMessageUploadAudioAction,
        SendMessageUploadDocumentAction, SendMessageUploadPhotoAction,
        SendMessageUploadRoundAction, SendMessageUploadVideoAction,
        ShippingOption, SpeakingInGroupCallAction, SponsoredMessage,
        StatsAbsValueAndPrev, StatsDateRangeDays, StatsGraphAsync,
        StatsGraphError, StatsGraphItem, StatsGroupTopAdmin,
        StatsGroupTopInviter, StatsGroupTopPoster, StatsPercentValue,
        StatsURL, StickerPack, StickerSet, StickerSetCoveredItem,
        StickerSetMultiCovered, SubscriptionStateActive, SubscriptionStateSuspended,
        TextWithEntities, Theme, ThemeSettings, Timezone,
        TopPeer, TopPeerCategoryBotsInline, TopPeerCategoryBotsPM,
        TopPeerCategoryChannels, TopPeerCategoryCorrespondents,
        TopPeerCategoryForwardChats, TopPeerCategoryForwardUsers,
        TopPeerCategoryGroups, TopPeerCategoryPeers, TopPeerCategoryPhoneCalls,
        True, UpdateBotCallbackQuery, UpdateBotChatInviteRequester,
        UpdateBotCommands, UpdateBotInlineQuery, UpdateBotInlineSend,
        UpdateBotPrecheckoutQuery, UpdateBotShippingQuery, UpdateBotStopped,
        UpdateBotWebhookJSON, UpdateBotWebhookJSONQuery, UpdateChannel,
        UpdateChannelAvailableMessages, UpdateChannelMessageForwards,
        UpdateChannelMessageViews, UpdateChannelParticipant,
        UpdateChannelReadMessagesContents, UpdateChannelTooLong,
        UpdateChannelUserTyping, UpdateChannelWebPage, UpdateChat,
        UpdateChatDefaultBannedRights, UpdateChatParticipant,
        UpdateChatParticipantAdd, UpdateChatParticipantAdmin,
        UpdateChatParticipantDelete, UpdateChatParticipants, UpdateChatUserTyping,
        UpdateCompanyUser, UpdateConfig, UpdateContactToken,
        UpdateContactsReset, UpdateDcOptions, UpdateDeleteChannelMessages,
        UpdateDeleteMessages, UpdateDeleteScheduledMessages, UpdateDialogFilter,
        UpdateDialogFilterOrder, UpdateDialogFilters, UpdateDialogPinned,
        UpdateDialogUnreadMark, UpdateDraftMessage, UpdateEditChannelMessage,
        UpdateEditMessage, UpdateFavedStickers, UpdateFolderPeers,
        UpdateGeoLiveViewed, UpdateGroupCall, UpdateGroupCallApproved,
        UpdateGroupCallConnection, UpdateGroupCallJoinRequest,
        UpdateGroupCallParticipants, UpdateGroupCallRevoked,
        UpdateInlineBotCallbackQuery, UpdateLangPack, UpdateLangPackTooLong,
        UpdateLoginToken, UpdateMessageID, UpdateMessagePoll,
        UpdateMessagePollVote, UpdateMessageReactions, UpdateMiniAppPush,
        UpdateNewAuthorization, UpdateNewChannelMessage, UpdateNewMessage,
        UpdateNewScheduledMessage, UpdateNewStickerSet, UpdateNotifySettings,
        UpdatePeerBlocked, UpdatePeerHistoryTTL, UpdatePeerLocated,
        UpdatePeerSettings, UpdatePendingJoinRequests, UpdatePendingMessage,
        UpdatePhoneCall, UpdatePhoneCallSignalingData,
        UpdatePinnedChannelMessages, UpdatePinnedDialogs, UpdatePinnedMessages,
        UpdatePrivacy, UpdatePtsChanged, UpdateReadChannelDiscussionInbox,
        UpdateReadChannelDiscussionOutbox, UpdateReadChannelInbox,
        UpdateReadChannelOutbox, UpdateReadFeaturedStickers,
        UpdateReadHistoryInbox, UpdateReadHistoryOutbox,
        UpdateReadMessagesContents, UpdateRecentStickers, UpdateResetState,
        UpdateSavedGifs, UpdateServiceNotification, UpdateShort,
        UpdateShortChatMessage, UpdateShortMessage, UpdateShortSentMessage,
        UpdateSignUpApproval, UpdateStickerSets, UpdateStickerSetsOrder,
        UpdateSubscription, UpdateTheme, UpdateUserName,
        UpdateUserPhone, UpdateUserPhoto, UpdateUserStatus,
        UpdateUserTimezone, UpdateUserTyping, UpdateWebPage,
        UpdatesCombined, UpdatesItem, UpdatesTooLong,
        UrlAuthResultAccepted, UrlAuthResultDefault, UrlAuthResultRequest,
        UserEmpty, UserFull, UserItem, UserProfilePhotoEmpty,
        UserProfilePhotoItem, UserStatusEmpty, UserStatusLastMonth,
        UserStatusLastWeek, UserStatusOffline, UserStatusOnline,
        UserStatusRecently, VideoSize, WallPaperItem, WallPaperNoFile,
        WallPaperSettings, WebAuthorization, WebDocumentItem,
        WebDocumentNoProxy, WebPageAttributeTheme, WebPageEmpty,
        WebPageItem, WebPageNotModified, WebPagePending, Authorizations,
        com.mimezo.net.schema.account.AutoDownloadSettings, ContentSettings,
        PrivacyRules, ResetPasswordFailedWait, ResetPasswordOk,
        ResetPasswordRequestedWait, Takeout, ThemesItem,
        ThemesNotModified, WallPapersItem, WallPapersNotModified,
        WebAuthorizations, AppDeviceToken, AuthorizationItem,
        AuthorizationSignUpApprovalRequired, AuthorizationSignUpRequired,
        CodeTypeCall, CodeTypeFlashCall, CodeTypeMissedCall, CodeTypeSms,
        CodeTypeWhatsApp, EmptyPuzzle, ExportedAppToken,
        ExportedAuthorization, HashPuzzle, InputSignInPasswordCredentials,
        InputSignInRegularCredentials, InputSignUpGroupCallGuestInfo,
        InputSignUpInviteInfo, InputSignUpRegularInfo, LoggedOut,
        LoginTokenItem, LoginTokenMigrateTo, LoginTokenSuccess,
        PasswordRecoverySentCodeItem, PasswordRecoverySentCodeSuccess,
        PasswordSalts, PuzzleAlgoMd5, SentCodeItem, SentCodeSuccess,
        SentCodeTypeApp, SentCodeTypeCall, SentCodeTypeFlashCall,
        SentCodeTypeMissedCall, SentCodeTypeSms, SentCodeTypeWhatsApp,
        SentEmailCode, SignUpApprovalPending, SignUpApprovalRevoked,
        SignUpApprovalSuccess, SignUpInviteAvailable, VerificationEmpty,
        VerificationFailed, VerificationItem, VerificationRetry,
        VerificationSuccess, AdminLogResults,
        com.mimezo.net.schema.channels.ChannelParticipant, ChannelParticipantsItem,
        ChannelParticipantsNotModified, SendAsPeers, ContactsItem,
        ContactsNotModified, InputUsersFilterActive, InputUsersFilterEmpty,
        InputUsersFilterInactive, InputUsersFilterPendingSignUp, Users,
        BlockedItem, BlockedSlice, com.mimezo.net.schema.contacts.ContactsItem,
        com.mimezo.net.schema.contacts.ContactsNotModified, Found,
        ImportedContacts, ResolvedPeer, TopPeersDisabled, TopPeersItem,
        TopPeersNotModified, ConfigItem, ConfigNotModified, AppUpdateItem,
        CountriesListItem, CountriesListNotModified, Country,
        CountryCode, DeepLinkInfoEmpty, DeepLinkInfoItem,
        DialogsPromoEmpty, DialogsPromoItem, DialogsPromoNotModified,
        InviteText, NoAppUpdate, PassportConfigItem,
        PassportConfigNotModified, PromoDataEmpty, PromoDataItem,
        RecentMeUrls, Support, SupportName, TermsOfService,
        TermsOfServiceUpdateEmpty, TermsOfServiceUpdateItem, TimezonesListItem,
        TimezonesListNotModified, UserInfoEmpty, UserInfoItem,
        AffectedFoundMessages, AffectedHistory, AffectedMessages,
        AllStickersItem, AllStickersNotModified, ArchivedStickers,
        AvailableReactionsItem, AvailableReactionsNotModified, BotCallbackAnswer,
        BotResults, ChannelMessages, ChatAdminsWithInvites,
        com.mimezo.net.schema.messages.ChatFull, ChatInviteImporters, ChatsItem,
        ChatsSlice, CheckedHistoryImportPeer, DhConfigItem,
        DhConfigNotModified, DialogsItem, DialogsNotModified,
        DialogsSlice, DiscussionMessage, ExportedChatInviteItem,
        ExportedChatInviteReplaced, ExportedChatInvites, FavedStickersItem,
        FavedStickersNotModified, FeaturedStickersItem,
        FeaturedStickersNotModified, FoundStickerSetsItem,
        FoundStickerSetsNotModified, HistoryImport, HistoryImportParsed,
        InactiveChats, MessageEditData, MessageReactionsList,
        com.mimezo.net.schema.messages.MessageViews, MessagesItem,
        MessagesNotModified, MessagesSlice, PeerDialogs,
        com.mimezo.net.schema.messages.PeerSettings, RecentStickersItem,
        RecentStickersNotModified, SavedGifsItem, SavedGifsNotModified,
        SearchCounter, SearchResultsCalendar, SearchResultsPositions,
        SponsoredMessages, StickerSetInstallResultArchive,
        StickerSetInstallResultSuccess, StickerSetItem, StickerSetNotModified,
        StickersItem, StickersNotModified, TranslateLanguage,
        TranslateLanguagesResult, TranslateResult, VotesList,
        BankCardData, PaymentForm, PaymentReceipt, PaymentResultItem,
        PaymentVerificationNeeded, SavedInfo, ValidatedRequestedInfo,
        ExportedGroupCallInvite, com.mimezo.net.schema.phone.GroupCall,
        GroupCallInviteAlready, GroupCallInviteItem, GroupCallJoinRequests,
        GroupCallStreamChannels, GroupCallStreamRtmpUrl, GroupParticipantsItem,
        GroupParticipantsTooLong, JoinAsPeers,
        com.mimezo.net.schema.phone.PhoneCall, com.mimezo.net.schema.photos.Photo,
        PhotosItem, PhotosSlice, BroadcastStats, MegagroupStats,
        MessageStats, SuggestedShortName, FileGif, FileJpeg,
        FileMov, FileMp3, FileMp4, FilePartial, FilePdf,
        FilePng, FileUnknown, FileWebp, ChannelDifferenceEmpty,
        ChannelDifferenceItem, ChannelDifferenceTooLong, DifferenceEmpty,
        DifferenceItem, DifferenceSlice, DifferenceTooLong, State,
        CdnFileItem, CdnFileReuploadNeeded, FileCdnRedirect, FileItem,
        WebFile, com.mimezo.net.schema.users.UserFull
    )

    /** Decoders of all schema functions (requests). */
    fun getFunctions(): Array<TlMessageDecoder<*>> = arrayOf(
        CancelPasswordEmail, ChangeAuthorizationSettings,
        ChangePhone, CheckUsername, ConfirmPasswordEmail, ConfirmPhone,
        CreateTheme, DeclinePasswordReset, DeleteAccount,
        FinishTakeoutSession, GetAccountTTL, GetAuthorizations,
        GetAutoDownloadSettings, GetChatThemes, GetContactSignUpNotification,
        GetContentSettings, GetGlobalPrivacySettings, GetMultiWallPapers,
        GetNotifyExceptions, GetNotifySettings, GetPrivacy,
        GetSubscription, GetTheme, GetThemes, GetWallPaper,
        GetWallPapers, GetWebAuthorizations, InitTakeoutSession,
        InstallTheme, InstallWallPaper, RegisterDevice, ReportPeer,
        ReportProfilePhoto, ResendPasswordEmail, ResetAuthorization,
        ResetNotifySettings, ResetPassword, ResetWallPapers,
        ResetWebAuthorization, ResetWebAuthorizations, SaveAutoDownloadSettings,
        SaveTheme, SaveWallPaper, SendChangePhoneCode,
        SendConfirmPhoneCode, SendVerifyPhoneCode, SetAccountTTL,
        SetAuthorizationTTL, SetContactSignUpNotification, SetContentSettings,
        SetGlobalPrivacySettings, SetPrivacy, UnregisterDevice,
        UpdateDeviceLocked, com.mimezo.net.schema.account.UpdateNotifySettings,
        UpdateProfile, UpdateStatus, com.mimezo.net.schema.account.UpdateTheme,
        UpdateTimezone, UpdateUsername, UploadTheme, UploadWallPaper,
        VerifyPhone, Track, AcceptLoginToken, AcceptOauthLoginToken,
        BindTempAuthKey, CancelCode, CancelPasswordRecovery,
        CancelVerifyEmail, CheckAuthPuzzle, CheckSignUpApproval,
        CheckSignUpInvite, DropTempAuthKeys, ExportAppToken,
        ExportAuthorization, ExportLoginToken, GetAuthPuzzle, GetPassword,
        GetPasswordSalt, GetPasswordSalts, ImportAuthorization,
        ImportBotAuthorization, ImportLoginToken, LogOut,
        RequestVerification, ResendCode, ResetAuthorizations, SendCode,
        SendPasswordRecoveryCode, SendVerification, SendVerifyEmailCode,
        SignIn, SignUp, UpdatePassword, VerifyEmail,
        VerifyPasswordRecovery, AnswerWebhookJSONQuery, GetBotCommands,
        ResetBotCommands, SendCustomRequest, SetBotCommands,
        com.mimezo.net.schema.channels.CheckUsername, ConvertToGigagroup,
        CreateChannel, DeleteChannel, DeleteHistory, DeleteMessages,
        DeleteParticipantHistory, EditAdmin, EditBanned, EditCreator,
        EditLocation, EditPhoto, EditTitle, ExportMessageLink,
        GetAdminLog, GetAdminedPublicChannels, GetChannels,
        GetFullChannel, GetGroupsForDiscussion, GetInactiveChannels,
        GetLeftChannels, GetParticipant, GetParticipants, GetSendAs,
        GetSponsoredMessages, InviteToChannel, JoinChannel,
        LeaveChannel, ReadHistory, ReadMessageContents, ReportSpam,
        SetDiscussionGroup, SetStickers, TogglePreHistoryHidden,
        ToggleSignatures, ToggleSlowMode,
        com.mimezo.net.schema.channels.UpdateUsername, ViewSponsoredMessage,
        CheckShortName, Create, CreateUser, Edit,
        com.mimezo.net.schema.companies.EditBanned,
        com.mimezo.net.schema.companies.EditPhoto, ExportSignUpInvite, Get,
        GetContacts, GetUsers, ResetUserPassword, UpdateShortName,
        AcceptContact, AddContact, Block, BlockFromReplies,
        DeleteByPhones, DeleteContacts, ExportContactToken, GetBlocked,
        GetContactIDs, com.mimezo.net.schema.contacts.GetContacts, GetLocated,
        GetSaved, GetStatuses, GetTopPeers, ImportContactToken,
        ImportContacts, RefreshExportContactToken, ResetSaved,
        ResetTopPeerRating, ResolvePhone, ResolveUsername, Search,
        ToggleTopPeers, Unblock, GetConfig, DeleteFolder,
        EditPeerFolders, AcceptTermsOfService, DismissSuggestion,
        EditUserInfo, GetAppChangelog, GetAppConfig, GetAppUpdate,
        GetAppUpdateWithDetails, GetCdnConfig,
        com.mimezo.net.schema.help.GetConfig, GetCountriesList, GetDeepLinkInfo,
        GetDialogsPromo, GetInviteText, GetNearestDc, GetPromoData,
        GetRecentMeUrls, GetSupport, GetSupportName,
        GetTermsOfServiceUpdate, GetTimezonesList, GetUserInfo,
        HideDialogsPromo, HidePromoData, SaveAppLog,
        SetBotUpdatesStatus, GetDifference, GetLangPack, GetLanguage,
        GetLanguages, GetStrings, AcceptUrlAuth, AddChatUser,
        CheckChatInvite, CheckHistoryImport, CheckHistoryImportPeer,
        ClearAllDrafts, ClearRecentStickers, CreateChat, DeleteChat,
        DeleteChatUser, DeleteExportedChatInvite,
        com.mimezo.net.schema.messages.DeleteHistory,
        com.mimezo.net.schema.messages.DeleteMessages, DeletePhoneCallHistory,
        DeleteRevokedExportedChatInvites, DeleteScheduledMessages, EditChatAbout,
        EditChatAdmin, EditChatDefaultBannedRights, EditChatPhoto,
        EditChatTitle, EditExportedChatInvite, EditInlineBotMessage,
        EditMessage, ExportChatInvite, FaveSticker, ForwardMessages,
        GetAdminsWithInvites, GetAllChats, GetAllDrafts, GetAllStickers,
        GetArchivedStickers, GetAttachedStickers, GetAvailableReactions,
        GetBotCallbackAnswer, GetChatInviteImporters, GetChats,
        GetCommonChats, GetDhConfig, GetDialogFilters,
        GetDialogUnreadMarks, GetDialogs, GetDiscussionMessage,
        GetDocumentByHash, GetEmojiKeywords, GetEmojiKeywordsDifference,
        GetEmojiKeywordsLanguages, GetEmojiURL, GetExportedChatInvite,
        GetExportedChatInvites, GetFavedStickers, GetFeaturedStickers,
        GetFullChat, GetHistory, GetInlineBotResults, GetMaskStickers,
        GetMessageEditData, GetMessageReactionsList, GetMessageReadParticipants,
        GetMessages, GetMessagesReactions, GetMessagesViews,
        GetOldFeaturedStickers, GetOnlines, GetPeerDialogs,
        GetPeerSettings, GetPinnedDialogs, GetPollResults, GetPollVotes,
        GetRecentLocations, GetRecentStickers, GetReplies, GetSavedGifs,
        GetScheduledHistory, GetScheduledMessages, GetSearchCounters,
        GetSearchResultsCalendar, GetSearchResultsPositions, GetSplitRanges,
        GetStickerSet, GetStickers, GetSuggestedDialogFilters,
        GetTranslateLanguages, GetUnreadMentions, GetUnreadReactions,
        GetWebPage, GetWebPagePreview, HideAllChatJoinRequests,
        HideChatJoinRequest, HidePeerSettingsBar, ImportChatInvite,
        InitHistoryImport, InstallStickerSet, MarkDialogUnread,
        MigrateChat, ReadDiscussion, ReadFeaturedStickers,
        com.mimezo.net.schema.messages.ReadHistory, ReadMentions,
        com.mimezo.net.schema.messages.ReadMessageContents, ReadReactions,
        ReceivedMessages, ReceivedQueue, ReorderPinnedDialogs,
        ReorderStickerSets, Report, com.mimezo.net.schema.messages.ReportSpam,
        RequestUrlAuth, SaveDefaultSendAs, SaveDraft, SaveGif,
        SaveRecentSticker, com.mimezo.net.schema.messages.Search, SearchGlobal,
        SearchSentMedia, SearchStickerSets, SendInlineBotResult,
        SendMedia, SendMessage, SendMultiMedia, SendReaction,
        SendScheduledMessages, SendScreenshotNotification, SendVote,
        SetBotCallbackAnswer, SetBotPrecheckoutResults, SetBotShippingResults,
        SetChatAvailableReactions, SetChatTheme, SetDefaultReaction,
        SetHistoryTTL, SetInlineBotResults, SetTyping, StartBot,
        StartHistoryImport, ToggleDialogPin, ToggleNoForwards,
        ToggleStickerSets, TranslateText, UninstallStickerSet,
        UnpinAllMessages, com.mimezo.net.schema.messages.UpdateDialogFilter,
        UpdateDialogFiltersOrder, UpdatePinnedMessage, UploadImportedMedia,
        UploadMedia, ClearSavedInfo, GetBankCardData, GetPaymentForm,
        GetPaymentReceipt, GetSavedInfo, SendPaymentForm,
        ValidateRequestedInfo, AcceptCall, AcceptJoinRequest,
        CheckGroupCall, CheckGroupCallInvite, ConfirmCall,
        CreateGroupCall, DiscardCall, DiscardGroupCall,
        EditGroupCallParticipant, EditGroupCallTitle, ExportGroupCallInvite,
        GetCallConfig, GetGroupCall, GetGroupCallJoinAs,
        GetGroupCallJoinRequests, GetGroupCallStreamChannels,
        GetGroupCallStreamRtmpUrl, GetGroupParticipants, ImportGroupCallInvite,
        InviteToGroupCall, JoinGroupCall, JoinGroupCallPresentation,
        LeaveGroupCall, LeaveGroupCallPresentation, ReceivedCall,
        RequestCall, SaveCallDebug, SaveCallLog,
        SaveDefaultGroupCallJoinAs, SendCallStatsReport, SendSignalingData,
        SetCallRating, StartScheduledGroupCall, ToggleGroupCallRecord,
        ToggleGroupCallSettings, ToggleGroupCallStartSubscription, DeletePhotos,
        GetUserPhotos, UpdateProfilePhoto, UploadProfilePhoto,
        GetBroadcastStats, GetMegagroupStats, GetMessagePublicForwards,
        GetMessageStats, LoadAsyncGraph, AddStickerToSet,
        ChangeStickerPosition, com.mimezo.net.schema.stickers.CheckShortName,
        CreateStickerSet, RemoveStickerFromSet, SetStickerSetThumb,
        SuggestShortName, GetChannelDifference,
        com.mimezo.net.schema.updates.GetDifference, GetState, GetCdnFile,
        GetCdnFileHashes, GetFile, GetFileHashes, GetWebFile,
        ReuploadCdnFile, SaveBigFilePart, SaveFilePart, GetFullUser,
        com.mimezo.net.schema.users.GetUsers
    )
}
