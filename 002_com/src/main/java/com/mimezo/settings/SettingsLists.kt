package com.mimezo.settings

import com.mimezo.autodownload.AutoDownloadItem

object SettingsLists {
    /**
     * The rows of the data settings screen, in order. Not listed: network usage (no screen of the
     * tree shows it), the storage path (chosen among several storages; the one storage here has no
     * choice), the calls' data saving (its default comes from the server's call presets, which are
     * absent) and the streaming beta rows.
     */
    @JvmStatic
    fun buildSettingsList(): ArrayList<AutoDownloadItem> = arrayListOf(
        AutoDownloadItem.DataUsageHeader,
        AutoDownloadItem.StorageNum,
        AutoDownloadItem.DataUsageDivider,
        AutoDownloadItem.AutoDownloadHeader,
        AutoDownloadItem.MobilePreset,
        AutoDownloadItem.WifiPreset,
        AutoDownloadItem.RoamingPreset,
        AutoDownloadItem.ResetDownloads,
        AutoDownloadItem.AutoDownloadDivider,
        AutoDownloadItem.AutoplayHeader,
        AutoDownloadItem.AutoplayGif,
        AutoDownloadItem.AutoplayVideo,
        AutoDownloadItem.AutoplayDivider,
        AutoDownloadItem.StreamingHeader,
        AutoDownloadItem.StreamMedia,
        AutoDownloadItem.EnableAllStreamInfo,
    )
}
