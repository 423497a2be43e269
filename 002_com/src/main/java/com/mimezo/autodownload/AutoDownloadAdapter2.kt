/*
 * Builds and binds the rows of an automatic-download settings list, which comes from
 * SettingsLists.buildSettingsList(). Each row is an AutoDownloadItem. createItemHolder picks a
 * view class by the item's section, and bindItem fills that view by section and then by the item's
 * ordinal. The data comes from the DataSettingsFragment, SharedConfig and the global main
 * settings. isItemAccepted decides which rows react to taps. It and the reset row's binding both
 * rely on hasChangedPresets, which compares the stored presets with the current ones.
 */
package com.mimezo.autodownload

import com.mimezo.messenger.SharedConfig
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.text.format.Formatter
import androidx.recyclerview.widget.RecyclerView.ViewHolder as RecyclerHolder
import com.mimezo.fragments.BaseFragment
import com.mimezo.adapters2.EnumListAdapter
import com.mimezo.adapters2.ItemHolder
import com.mimezo.messenger.R
import com.mimezo.ui.Cells.SettingsDividerCell as DividerView
import com.mimezo.placeholder2.HintTextView
import com.mimezo.placeholder2.PlainTextView
import com.mimezo.placeholder2.PlainTwoLineTextView
import com.mimezo.placeholder2.SwitchTwoLineTextView
import com.mimezo.placeholder2.TitleHeaderView
import com.mimezo.placeholder2.ToggleRowView
import com.mimezo.settings.SettingsLists
import com.mimezo.support.DensityUtils
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.tasks2.AutoDownloadPreset
import com.mimezo.tasks2.MessagesController
import java.io.File

/**
 * The second constructor argument maps each AutoDownloadItem's ordinal to its entry. The
 * LinkedHashMap keeps the enum's declaration order.
 */
class AutoDownloadAdapter2 constructor(val settings: DataSettingsFragment) : EnumListAdapter(SettingsLists.buildSettingsList(), LinkedHashMap(AutoDownloadItem.entries.associateBy { it.ordinal })) {

    override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {
        // The cast assumes every holder came from createItemHolder, which always returns an
        // ItemHolder.
        bindItem(holder as ItemHolder)
    }

    override fun isEnabled(holder: RecyclerHolder): Boolean {
        return isItemAccepted(holder as ItemHolder)
    }

    override fun isItemAccepted(item: ItemHolder): Boolean {
        // ResetDownloads is checked before its section, so it becomes tappable only while some
        // preset differs from its current value. Every other row is tappable unless it is a
        // header, divider or hint.
        return if (item.type === AutoDownloadItem.ResetDownloads) hasChangedPresets() else when ((item.type as AutoDownloadItem).section) {
            AutoDownloadSection.Section, AutoDownloadSection.Divider, AutoDownloadSection.Hint -> false
            else -> true
        }
    }

    override fun createItemHolder(parent: ViewGroup, type: Enum<*>?): ItemHolder {
        val autoDownloadItem2 = type as AutoDownloadItem?
        val theme = settings.theme
        val view: View = when (autoDownloadItem2?.section) {
            // A null item type has no section to pick a view from, so creating a holder for it
            // fails at once.
            null -> throw IllegalStateException("Cannot create ViewHolder with null viewType")
            AutoDownloadSection.PlainText -> PlainTextView(parent.context, theme, DensityUtils.dpToPxInt(16).toFloat(), 8)
            AutoDownloadSection.Switch -> ToggleRowView(parent.context, theme, DensityUtils.dpToPxInt(16).toFloat(), 8)
            AutoDownloadSection.SwitchTwoLine -> SwitchTwoLineTextView(parent.context, theme, DensityUtils.dpToPxInt(16).toFloat(), 8)
            AutoDownloadSection.PlainTwoLine -> PlainTwoLineTextView(parent.context, theme, DensityUtils.dpToPxInt(16).toFloat(), 8)
            AutoDownloadSection.Section -> TitleHeaderView(parent.context, theme)
            AutoDownloadSection.Hint -> {
                val hintView = HintTextView(parent.context, theme)
                // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT, so the hint fills
                // the width and wraps its height.
                hintView.setLayoutParams(createFrame(-1, -2, 8388611, DensityUtils.dpToPxInt(16), 0, DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16)))
                hintView
            }
            AutoDownloadSection.Divider -> {
                val dividerView = DividerView(parent.context)
                // The divider fills the width and sizes its height to its own content.
                dividerView.setLayoutParams(FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
                dividerView
            }
        }

        return ItemHolder(view, autoDownloadItem2)
    }

    // Reads the call settings once and compares the three stored presets in a fixed order:
    // roaming, then mobile, then Wi-Fi.
    fun hasChangedPresets(): Boolean {
        val callSettings = settings.getCallSettings()
        val wifi1 = callSettings.wifiPreset
        val mobile1 = callSettings.mobilePreset
        val roaming1 = callSettings.roamingPreset
        // The chain returns true at the first difference. For each network it checks the stored
        // preset against the current one, then the stored enabled flag against the state's flag.
        // For example, if only the Wi-Fi enabled flag differs, the first five checks pass and the
        // last one yields true.
        return if (!roaming1.sameAs(callSettings.getCurrentRoamingPreset())) true else if (roaming1.isEnabled() != callSettings.roamingState.enabled) true else if (!mobile1.sameAs(callSettings.getCurrentMobilePreset())) true else if (mobile1.isEnabled() != callSettings.mobileState.enabled) true else if (!wifi1.sameAs(callSettings.getCurrentWiFiPreset())) true else wifi1.isEnabled() != callSettings.wifiState.enabled
    }

    fun bindItem(holder: ItemHolder) {
        // The item list is only read by the storage-path row further down.
        val data = settings.items
        val itemView: View = holder.itemView
        val type = holder.type
        val autoDownloadItem = type as AutoDownloadItem
        // Within each section the row is told apart by the item's ordinal
        when (autoDownloadItem.section) {
            AutoDownloadSection.Section -> {
                val headerView = itemView as TitleHeaderView
                // Header ordinals 0 to 4 each map to a title string. Any other ordinal shows the
                // literal "unknown".
                headerView.setText(
                    when (autoDownloadItem.ordinal) {
                        0 -> settings.getStringRes(R.string.AutomaticMediaDownload)
                        1 -> settings.getStringRes(R.string.DataUsage)
                        2 -> settings.getStringRes(R.string.Calls)
                        3 -> settings.getStringRes(R.string.Streaming)
                        4 -> settings.getStringRes(R.string.AutoplayMedia)
                        else -> "unknown"
                    }
                )
            }

            AutoDownloadSection.Divider -> {
            }

            AutoDownloadSection.Switch -> {
                val dataView = itemView as ToggleRowView
                // The divider is set to true on every bind before some rows clear it. Without
                // this, a reused view would keep false from the row it showed before. Ordinals 10,
                // 11 and 14 end without a divider.
                dataView.needDivider = true
                when (autoDownloadItem.ordinal) {
                    10 -> {
                        dataView.setTitle(settings.getStringRes(R.string.EnableStreaming), SharedConfig.streamMedia)
                        dataView.needDivider = false
                    }

                    11 -> {
                        // The two beta rows use fixed English titles instead of string resources.
                        dataView.setTitle("(beta only) Stream All Videos", SharedConfig.streamAllVideo)
                        dataView.needDivider = false
                    }

                    12 -> {
                        dataView.setTitle("(beta only) Show MKV as Video", SharedConfig.streamMkv)
                    }

                    13 -> {
                        dataView.setTitle(settings.getStringRes(R.string.AutoplayGIF), SharedConfig.autoplayGifs)
                    }

                    14 -> {
                        dataView.setTitle(settings.getStringRes(R.string.AutoplayVideo), SharedConfig.autoplayVideo)
                        dataView.needDivider = false
                    }
                }
            }

            AutoDownloadSection.SwitchTwoLine -> {
                val presetsData = itemView as SwitchTwoLineTextView
                val title: String
                val toggled: Boolean
                val preset: AutoDownloadPreset
                when (autoDownloadItem.ordinal) {
                    15 -> {
                        title = settings.getStringRes(R.string.WhenUsingMobileData)
                        toggled = settings.getCallSettings().mobileState.enabled
                        preset = settings.getCallSettings().getCurrentMobilePreset()
                    }

                    16 -> {
                        title = settings.getStringRes(R.string.WhenConnectedOnWiFi)
                        toggled = settings.getCallSettings().wifiState.enabled
                        preset = settings.getCallSettings().getCurrentWiFiPreset()
                    }

                    17 -> {
                        title = settings.getStringRes(R.string.WhenRoaming)
                        toggled = settings.getCallSettings().roamingState.enabled
                        preset = settings.getCallSettings().getCurrentRoamingPreset()
                    }

                    else -> return
                }
                var mask = 0
                // Builds one mask from every mask in the preset, keeping only the photo, video and
                // document bits. For example, masks of PHOTO|other and VIDEO combine to
                // PHOTO|VIDEO, and the other bit is dropped.
                for (value in preset.masks) {
                    val option: Int = value
                    mask = mask or (option and AutoDownloadMedia.PHOTO.value) or (option and AutoDownloadMedia.VIDEO.value) or (option and AutoDownloadMedia.DOCUMENT.value)
                }
                val description = StringBuilder()
                // A disabled preset, or one with none of the three media bits, is described as no
                // automatic download, whatever sizes it holds.
                if (!preset.enabled || mask == 0) {
                    description.append(settings.getStringRes(R.string.NoMediaAutoDownload))
                } else {
                    if (AutoDownloadMedia.PHOTO.matches(mask)) {
                        description.append(settings.getStringRes(R.string.AutoDownloadPhotosOn))
                    }
                    val video: AutoDownloadMedia = AutoDownloadMedia.VIDEO
                    if (video.matches(mask)) {
                        // A separator is added only when an earlier part exists, so the text reads
                        // like "Photos, Videos (10 MB), Files (1 MB)" without a leading comma.
                        if (description.length > 0) {
                            description.append(", ")
                        }
                        // The size limit for each media type is read from preset.sizes at that
                        // type's ordinal.
                        val size: String = Formatter.formatShortFileSize(settings.getContext(), preset.sizes[video.ordinal])
                        description.append(settings.getStringRes(R.string.AutoDownloadVideosOn))
                        description.append(" (" + size + ")")
                    }
                    val document: AutoDownloadMedia = AutoDownloadMedia.DOCUMENT
                    if (document.matches(mask)) {
                        if (description.length > 0) {
                            description.append(", ")
                        }
                        val size: String = Formatter.formatShortFileSize(settings.getContext(), preset.sizes[document.ordinal])
                        description.append(settings.getStringRes(R.string.AutoDownloadFilesOn))
                        description.append(" (" + size + ")")
                    }
                }
                val desc = description.toString()
                // The switch shows on only when the network's state is enabled and at least one
                // media bit is set. An enabled state with an empty mask therefore shows off.
                val checked = mask != 0 && toggled
                presetsData.titleView.setText(title)
                presetsData.subtitleView.setText(desc)
                // The toggle animates only when the view is already on screen. A freshly bound
                // view snaps to the value.
                presetsData.setToggled(checked, presetsData.isAttachedToWindow())
            }

            AutoDownloadSection.PlainText -> {
                val textView = itemView as PlainTextView
                val plainItemView: TextView = textView.textView
                when (autoDownloadItem.ordinal) {
                    20 -> {
                        plainItemView.setText(settings.getStringRes(R.string.StorageUsage))
                        textView.needDivider = true
                    }

                    21 -> {
                        plainItemView.setText(settings.getStringRes(R.string.NetworkUsage))
                        // The divider under the network-usage row appears only when the list also
                        // contains the storage row. The list is rebuilt on every bind to check
                        // this.
                        textView.needDivider = SettingsLists.buildSettingsList().contains(AutoDownloadItem.StorageNum)
                    }

                    22 -> {
                        plainItemView.setText(settings.getStringRes(R.string.ResetAutomaticMediaDownload))
                        textView.needDivider = false
                        // Enabled state and alpha follow hasChangedPresets, the same test
                        // isItemAccepted uses. With no changes the row is drawn at half opacity
                        // and cannot be tapped.
                        textView.setEnabled(hasChangedPresets())
                        textView.setAlpha(if (textView.isEnabled()) 1.0f else 0.5f)
                    }
                }
            }

            AutoDownloadSection.PlainTwoLine -> {
                val callsData = itemView as PlainTwoLineTextView
                when (autoDownloadItem.ordinal) {
                    18 -> {
                        // The first entry of the fragment's list is the default path. An empty
                        // list gives null, which is shown as "not found".
                        val file: File? = data.firstOrNull()
                        var path: String? = if (file == null) null else file.getAbsolutePath()
                        val filter = SharedConfig.storageCacheDir
                        if (!filter.isNullOrEmpty()) {
                            // When a cache-directory filter is set, the first entry whose absolute
                            // path contains it, matched case-sensitively, replaces the default. If
                            // no entry matches, the first entry is kept.
                            val cacheDir = data.firstOrNull { it.getAbsolutePath().contains(filter, false) }?.getAbsolutePath()
                            if (cacheDir != null) {
                                path = cacheDir
                            }
                        }
                        callsData.setTitle(settings.getStringRes(R.string.StoragePath), if (path == null) "not found" else path)
                        callsData.needDivider = false
                    }

                    19 -> {
                        // When the key is absent, the value falls back to 0 (never), as the call
                        // manager reads it. Values 0 to 3 each have a label, and anything else gives
                        // an empty subtitle.
                        val dataSaving = MessagesController.getGlobalMainSettings().getInt("VoipDataSaving", 0)
                        val string: String?
                        when (dataSaving) {
                            // The cases are listed out of numeric order: 1 means mobile, 2 means
                            // always, 3 means roaming and 0 means never.
                            1 -> {
                                string = settings.getStringRes(R.string.UseLessDataOnMobile)
                            }

                            3 -> {
                                string = settings.getStringRes(R.string.UseLessDataOnRoaming)
                            }

                            2 -> {
                                string = settings.getStringRes(R.string.UseLessDataAlways)
                            }

                            0 -> {
                                string = settings.getStringRes(R.string.UseLessDataNever)
                            }

                            else -> {
                                string = ""
                            }
                        }
                        callsData.setTitle(settings.getStringRes(R.string.VoipUseLessData), string)
                        callsData.needDivider = false
                    }
                }
            }

            AutoDownloadSection.Hint -> {
                val hintView = itemView as HintTextView
                // Only the all-streaming hint gets text, with the app's short name formatted into
                // the string.
                if (type === AutoDownloadItem.EnableAllStreamInfo) {
                    hintView.setText(BaseFragment.formatArgs(R.string.EnableAllStreamingInfo, BaseFragment.getShortAppName()))
                }
            }
        }
    }
}
