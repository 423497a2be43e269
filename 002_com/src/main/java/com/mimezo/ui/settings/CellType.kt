package com.mimezo.ui.settings

/**
 * The rows of the settings screen, in the order they are listed (the view types are these
 * ordinals). The account rows name the account slot they stand for.
 */
enum class CellType(val account: Int? = null) {
    Unknown,
    InAppUpdate,
    SavedMessages,
    Contacts,
    HeaderAccount,
    Account1(0),
    Account2(1),
    Account3(2),
    AccountHint,
    ManageBusiness,
    HeaderInfo,
    PhoneNumber,
    Username,
    Bio,
    HeaderSettings,
    NotificationsAndSounds,
    PrivacyAndSecurity,
    DataAndStorage,
    ChatSettings,
    StickersAndEmoji,
    ChatFolders,
    Devices,
    Languages,
    HeaderHelp,
    AskAQuestion,
    TermsOfService,
    PrivacyPolicy,
    Features,
    HeaderDebug,
    DebugSendLogs,
    DebugSendLastLogs,
    DebugSendVoipLogs,
    DebugSendNetworkLogs,
    DebugSendLastNetworkLogs,
    DebugClearLogs,
    BuildInfo;

    /** A section's title row (not tappable, no divider drawn above it). */
    fun isSectionCell(): Boolean =
        this == HeaderAccount || this == HeaderInfo || this == HeaderSettings || this == HeaderHelp || this == HeaderDebug
}
