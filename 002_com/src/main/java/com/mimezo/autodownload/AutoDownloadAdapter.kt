/*
 * Builds the rows of an auto-download settings list from AutoDownloadEditorItem entries and fills
 * each row from the fragment's state. createItemHolder picks a view class from the entry's kind,
 * and bindCell fills that view. bindCell reads the fragment's networkType, the current preset for
 * that network and customPreset to build the text for the hint, header and media-type rows. Only
 * Toggle rows are accepted and enabled. The autoDownloadEnabled flag is read only at bind time, so
 * rows already on screen show a change only after they are bound again.
 */
package com.mimezo.autodownload

import android.view.View
import android.view.ViewGroup
import com.mimezo.adapters2.EnumListAdapter
import com.mimezo.adapters2.ItemHolder
import com.mimezo.fragments.BaseFragment
import com.mimezo.homecountry.NetworkPresetUtils
import com.mimezo.messenger.R
import com.mimezo.ui.Cells.SettingsDividerCell as DividerCell
import com.mimezo.placeholder2.HintTextView
import com.mimezo.placeholder2.SwitchTwoLineTextView as SwitchTwoLineCell
import com.mimezo.placeholder2.TitleHeaderView
import androidx.recyclerview.widget.RecyclerView.ViewHolder as EmojiEntry
import com.mimezo.autodownload.AutoDownloadEditorItem as AutoDownloadItem
import com.mimezo.settings.AutoDownloadItems
import com.mimezo.support.DensityUtils
import com.mimezo.ui.framework.utils.createFrame
import android.text.format.Formatter
import com.mimezo.tasks.ListPickerSheet
import com.mimezo.ui2.ThemedItemView

/**
 * The row list comes from AutoDownloadItems.createList with the fragment's customPreset, evaluated
 * once when the adapter is constructed.
 */
class AutoDownloadAdapter(
    val fragment: AutoDownloadSettingsFragment,
) : EnumListAdapter(
    AutoDownloadItems.createList(fragment.customPreset),
    LinkedHashMap<Any?, Any?>().apply {
        /**
         * Every AutoDownloadItem is registered under its ordinal, so each entry acts as its own
         * view type.
         */
        for (entry in AutoDownloadItem.entries) {
            put(entry.ordinal, entry)
        }
    },
) {
    // Passed as the second argument of setToggled for each photo, video and file row. Nothing else
    // in this class reads it, so after changing it the caller has to rebind those rows.
    @JvmField var autoDownloadEnabled = false

    override fun onBindViewHolder(
        holder: EmojiEntry,
        position: Int,
    ) {
        // Position is ignored: what a row shows depends only on the entry stored in its holder,
        // and the cast assumes the holder was made by createItemHolder.
        bindCell(holder as ItemHolder)
    }

    // Accepted only when the row's kind is Toggle, so Section, Divider, Hint, Switch and Slider
    // rows are all rejected. holder.type must be an AutoDownloadItem or the cast throws.
    override fun isItemAccepted(holder: ItemHolder): Boolean = (holder.type as AutoDownloadItem).kind == AutoDownloadItemKind.Toggle

    // Delegates to isItemAccepted, so the rows that are enabled are exactly the rows that are
    // accepted.
    override fun isEnabled(holder: EmojiEntry): Boolean = isItemAccepted(holder as ItemHolder)

    override fun createItemHolder(
        parent: ViewGroup,
        type: Enum<*>?,
    ): ItemHolder {
        val viewType = type as AutoDownloadItem?
        val theme = fragment.theme
        // A null type has no kind to map to a view, so creation stops with an exception instead of
        // building a holder without a type.
        if (viewType == null) {
            throw IllegalStateException("Cannot create ViewHolder with null viewType")
        }
        val context = parent.context
        val item: View =
            when (viewType.kind) {
                AutoDownloadItemKind.Section -> {
                    TitleHeaderView(context, theme)
                }

                AutoDownloadItemKind.Divider -> {
                    DividerCell(context)
                }

                AutoDownloadItemKind.Toggle -> {
                    SwitchTwoLineCell(context, theme, DensityUtils.dpToPxInt(16).toFloat(), 8)
                }

                AutoDownloadItemKind.Hint -> {
                    HintTextView(context, theme).apply {
                        setLayoutParams(
                            createFrame(
                                -1,
                                -2,
                                8388611,
                                DensityUtils.dpToPxInt(16),
                                rightMargin = DensityUtils.dpToPxInt(16),
                                bottomMargin = DensityUtils.dpToPxInt(16),
                            ),
                        )
                    }
                }

                AutoDownloadItemKind.Switch -> {
                    ThemedItemView(context, theme)
                }

                AutoDownloadItemKind.Slider -> {
                    ListPickerSheet(context, theme).apply {
                        // Each slider gets its own PresetOptionListener built around the fragment,
                        // so the listener works with the fragment rather than with this adapter.
                        delegate = PresetOptionListener(fragment)
                    }
                }
            }
        // The holder keeps the entry. bindCell and isItemAccepted later cast it back to
        // AutoDownloadItem.
        return ItemHolder(item, viewType)
    }

    fun bindCell(holder: ItemHolder) {
        // Read once for each bind. It chooses the NetworkInfo hint text and which network's preset
        // the media rows summarize.
        val dataUsage = fragment.networkType
        val type = holder.type as AutoDownloadItem
        val itemView = holder.itemView
        when (type) {
            AutoDownloadItem.NetworkInfo,
            AutoDownloadItem.MobileDataInfo,
            -> {
                val value =
                    if (type == AutoDownloadItem.MobileDataInfo) {
                        fragment.getStringRes(R.string.AutoDownloadAudioInfo)
                    } else {
                        when (dataUsage) {
                            DataNetworkType.WiFi -> {
                                fragment.getStringRes(R.string.AutoDownloadOnWiFiDataInfo)
                            }

                            DataNetworkType.Mobile -> {
                                fragment.getStringRes(R.string.AutoDownloadOnMobileDataInfo)
                            }

                            DataNetworkType.Roaming -> {
                                fragment.getStringRes(R.string.AutoDownloadOnRoamingDataInfo)
                            }
                        }
                    }
                (itemView as HintTextView).setText(value)
            }

            AutoDownloadItem.TypesHeader,
            AutoDownloadItem.DataUsageHeader,
            -> {
                val value =
                    if (type == AutoDownloadItem.TypesHeader) {
                        fragment.getStringRes(R.string.AutoDownloadTypes)
                    } else {
                        fragment.getStringRes(R.string.AutoDownloadDataUsage)
                    }
                (itemView as TitleHeaderView).setText(value)
            }

            AutoDownloadItem.TypePhotos,
            AutoDownloadItem.TypeVideos,
            AutoDownloadItem.TypeFiles,
            -> {
                // Any media row other than photos and videos is treated as files, both for its
                // label and for its MediaType.
                val resName =
                    when (type) {
                        AutoDownloadItem.TypePhotos -> R.string.AutoDownloadPhotos
                        AutoDownloadItem.TypeVideos -> R.string.AutoDownloadVideos
                        else -> R.string.AutoDownloadFiles
                    }
                val mediaType =
                    when (type) {
                        AutoDownloadItem.TypePhotos -> MediaType.PHOTO
                        AutoDownloadItem.TypeVideos -> MediaType.VIDEO
                        else -> MediaType.DOCUMENT
                    }
                val networkType = dataUsage
                // The preset for the current network is fetched again on each bind. allSetMask is
                // the value it holds for this media type, and it is later formatted as a file
                // size.
                val preset = NetworkPresetUtils.getCurrentPreset(fragment.settingsProvider(), networkType)
                val allSetMask = NetworkPresetUtils.getLevelForType(preset, mediaType)
                val chats = StringBuilder()
                var allSetChatsCount = 0
                // Each index of masks is looked up as a PresetTarget index. An index with no
                // matching preset throws instead of being skipped.
                for ((index, allSet) in preset.masks.withIndex()) {
                    // A chat category counts only when its mask matches this media type. Matching
                    // names are joined with ", ": matches at Contacts and Channels give
                    // "<contacts>, <channels>" from resources and a count of 2.
                    if (mediaType.matches(allSet)) {
                        if (chats.length > 0) {
                            chats.append(", ")
                        }
                        val presetMask =
                            PresetTarget.entries.firstOrNull { it.index == index }
                                ?: throw IllegalArgumentException("Unknown preset mask")
                        val presetName =
                            when (presetMask) {
                                PresetTarget.Contacts -> fragment.getStringRes(R.string.AutoDownloadContacts)
                                PresetTarget.PrivateChats -> fragment.getStringRes(R.string.AutoDownloadPm)
                                PresetTarget.GroupChats -> fragment.getStringRes(R.string.AutoDownloadGroups)
                                PresetTarget.Channels -> fragment.getStringRes(R.string.AutoDownloadChannels)
                            }
                        chats.append(presetName)
                        allSetChatsCount++
                    }
                }
                // A count of 0 shows the off text. A count of 4 shows the all-chats text, which
                // includes a size limit for videos and files but not for photos. Any other count
                // lists the chat names, again with the size only for non-photo rows. For example,
                // videos enabled for 2 categories use AutoDownloadOnUpToFor with the short
                // formatted size and the two names.
                val title =
                    if (allSetChatsCount == 0) {
                        fragment.getStringRes(R.string.AutoDownloadOff)
                    } else if (allSetChatsCount == 4 && type == AutoDownloadItem.TypePhotos) {
                        fragment.getStringRes(R.string.AutoDownloadOnAllChats)
                    } else if (allSetChatsCount == 4) {
                        BaseFragment.formatArgs(
                            R.string.AutoDownloadUpToOnAllChats,
                            Formatter.formatShortFileSize(fragment.context, allSetMask),
                        )
                    } else if (type == AutoDownloadItem.TypePhotos) {
                        BaseFragment.formatArgs(
                            R.string.AutoDownloadOnFor,
                            chats.toString(),
                        )
                    } else {
                        BaseFragment.formatArgs(
                            R.string.AutoDownloadOnUpToFor,
                            Formatter.formatShortFileSize(fragment.context, allSetMask),
                            chats.toString(),
                        )
                    }
                val cell = itemView as SwitchTwoLineCell
                cell.titleView.setText(fragment.getStringRes(resName))
                cell.subtitleView.setText(title)
                // Every media row except the files row draws a divider.
                cell.needDivider = type != AutoDownloadItem.TypeFiles
                // The first argument is true when at least one chat category is on for this media
                // type; the second is the adapter-wide flag.
                cell.setToggled(allSetChatsCount != 0, autoDownloadEnabled)
            }

            AutoDownloadItem.MediaToggle -> {
                val cell = itemView as ThemedItemView
                cell.titleView.setText(fragment.getStringRes(R.string.AutoDownloadMedia))
                // Shows the action state from customPreset.enabled, always with false as the
                // second argument.
                cell.setActionState(fragment.customPreset.enabled, false)
            }

            AutoDownloadItem.PresetSlider -> {
                // The slider's contents come from the fragment; this adapter only hands it the
                // view.
                fragment.showPresetPicker(itemView as ListPickerSheet)
            }

            else -> {
            }
        }
    }
}
