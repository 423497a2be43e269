/*
 * Each row carries the kind of view it is drawn as, and several rows share a kind, so only the
 * ordinal tells such rows apart. Reordering or inserting entries shifts the ordinals the adapter
 * depends on.
 */
package com.mimezo.autodownload

/**
 * The rows of the data settings list. AutoDownloadAdapter2 tells the rows of one section apart by
 * their ordinal, so the order here is the adapter's.
 */
enum class AutoDownloadItem(val section: AutoDownloadSection) {
    AutoDownloadHeader(AutoDownloadSection.Section),
    DataUsageHeader(AutoDownloadSection.Section),
    CallsHeader(AutoDownloadSection.Section),
    StreamingHeader(AutoDownloadSection.Section),
    AutoplayHeader(AutoDownloadSection.Section),
    /**
     * Four dividers take ordinals 5 to 8.
     */
    DataUsageDivider(AutoDownloadSection.Divider),
    AutoDownloadDivider(AutoDownloadSection.Divider),
    AutoplayDivider(AutoDownloadSection.Divider),
    CallsDivider(AutoDownloadSection.Divider),
    EnableAllStreamInfo(AutoDownloadSection.Hint),
    StreamMedia(AutoDownloadSection.Switch),
    StreamAllVideo(AutoDownloadSection.Switch),
    StreamMkv(AutoDownloadSection.Switch),
    AutoplayGif(AutoDownloadSection.Switch),
    AutoplayVideo(AutoDownloadSection.Switch),
    /**
     * The three presets, ordinals 15 to 17, share the two-line switch kind.
     */
    MobilePreset(AutoDownloadSection.SwitchTwoLine),
    WifiPreset(AutoDownloadSection.SwitchTwoLine),
    RoamingPreset(AutoDownloadSection.SwitchTwoLine),
    StoragePath(AutoDownloadSection.PlainTwoLine),
    UseLessData(AutoDownloadSection.PlainTwoLine),
    StorageNum(AutoDownloadSection.PlainText),
    NetworkUsage(AutoDownloadSection.PlainText),
    ResetDownloads(AutoDownloadSection.PlainText),
    /**
     * Ordinal 23, kept last and apart from the other dividers; moving it would shift the ordinal
     * of every row after its new place.
     */
    StreamDivider(AutoDownloadSection.Divider),
}
