package com.mimezo.autodownload

/**
 * The rows of one network's auto-download editor (AutoDownloadAdapter and AutoDownloadSettingsFragment
 * know them as AutoDownloadItem). The fragment tells the switch (0) and the media rows (6 to 8) apart
 * by their ordinal, so the order here is the list's.
 */
enum class AutoDownloadEditorItem(val kind: AutoDownloadItemKind) {
    MediaToggle(AutoDownloadItemKind.Switch),
    NetworkInfo(AutoDownloadItemKind.Hint),
    DataUsageHeader(AutoDownloadItemKind.Section),
    PresetSlider(AutoDownloadItemKind.Slider),
    TypesDivider(AutoDownloadItemKind.Divider),
    TypesHeader(AutoDownloadItemKind.Section),
    TypePhotos(AutoDownloadItemKind.Toggle),
    TypeVideos(AutoDownloadItemKind.Toggle),
    TypeFiles(AutoDownloadItemKind.Toggle),
    MobileDataInfo(AutoDownloadItemKind.Hint),
}
