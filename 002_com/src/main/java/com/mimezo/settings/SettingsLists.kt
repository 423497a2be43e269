package com.mimezo.settings

import com.mimezo.autodownload.AutoDownloadItem
import com.mimezo.messenger.SharedConfig
import com.mimezo.tasks2.AndroidUtilities

object SettingsLists {
    /**
     * The rows of the data settings screen, in order. The storage path row appears only when the
     * device has more than one storage, and the two streaming beta rows only while the debug
     * menu's beta features are on. Not listed: network usage (no screen of the tree shows it).
     */
    @JvmStatic
    fun buildSettingsList(): ArrayList<AutoDownloadItem> = arrayListOf(
        AutoDownloadItem.DataUsageHeader,
        AutoDownloadItem.StorageNum,
        AutoDownloadItem.StoragePath.takeIf { AndroidUtilities.getStorageDirs().size > 1 },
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
        AutoDownloadItem.StreamAllVideo.takeIf { SharedConfig.debugEnableBetaFeatures },
        AutoDownloadItem.StreamMkv.takeIf { SharedConfig.debugEnableBetaFeatures },
        AutoDownloadItem.EnableAllStreamInfo,
        AutoDownloadItem.StreamDivider,
        AutoDownloadItem.CallsHeader,
        AutoDownloadItem.UseLessData,
        AutoDownloadItem.CallsDivider,
    ).filterNotNullTo(ArrayList<AutoDownloadItem>())
}
