/*
 * Builds a storage settings list with eleven fixed rows in three groups: keep media, device
 * storage and the local database. createItemHolder chooses a view for each row. For the keep-media
 * chooser it also loads the options and the current choice from SharedConfig at creation time.
 * onBindViewHolder fills in text and usage figures from the fragment's cacheState and
 * databaseSize. Which rows accept taps depends on that state, so after the cache figures change
 * the affected rows must be bound again.
 */
package com.mimezo.autodownload

import android.text.format.Formatter
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder as EmojiEntry
import com.mimezo.adapters2.EnumListAdapter
import com.mimezo.adapters2.ItemHolder
import com.mimezo.ui.Cells.ShadowSectionCell as SpaceCell
import com.mimezo.dispatch2.ListDelegate
import com.mimezo.fragments.BaseFragment
import com.mimezo.messenger.R
import com.mimezo.placeholder2.DialogCellContract
import com.mimezo.ui.Cells.SettingsDividerCell as DividerCell
import com.mimezo.placeholder2.HintTextView
import com.mimezo.ui.Cells.SettingsTextDetailCell as PlainTwoLineCell
import com.mimezo.placeholder2.TitleHeaderView
import com.mimezo.support.DensityUtils
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.replaceTags
import com.mimezo.tasks.ListPickerSheet
import com.mimezo.tasks.StorageUsageView
import com.mimezo.messenger.LocaleController
import com.mimezo.messenger.SharedConfig

class StorageUsageAdapter(
    val fragment: CacheSettingsFragment,
) : EnumListAdapter(
    arrayListOf(
        StorageItem.KeepMediaHeader,
        StorageItem.KeepMediaChooser,
        StorageItem.KeepMediaInfo,
        StorageItem.KeepMediaDivider,
        StorageItem.DeviceStorageHeader,
        StorageItem.DeviceStorageUsage,
        StorageItem.ClearWebViewDetail,
        StorageItem.DeviceStorageDivider,
        StorageItem.DatabaseHeader,
        StorageItem.ClearDatabaseDetail,
        StorageItem.DatabaseInfo,
    ),
    LinkedHashMap<Any?, Any?>().apply {
        for (entry in StorageItem.entries) {
            // Each StorageItem is keyed by its ordinal, so every entry is its own view type.
            this[entry.ordinal] = entry
        }
    },
) {

    override fun onBindViewHolder(
        holder: EmojiEntry,
        position: Int,
    ) {
        // Binding depends only on the stored StorageItem; position is not used.
        val itemHolder = holder as ItemHolder
        val cacheState = fragment.cacheState
        val view = itemHolder.itemView
        when (itemHolder.type) {
            StorageItem.KeepMediaHeader ->
                (view as TitleHeaderView).setText(fragment.getStringRes(R.string.KeepMedia))

            // The chooser's options and selection are set when it is created, so binding leaves it
            // as it is.
            StorageItem.KeepMediaChooser -> {}
            StorageItem.KeepMediaInfo ->
                (view as HintTextView).setText(
                    replaceTags(
                        BaseFragment.formatArgs(R.string.KeepMediaInfo, BaseFragment.getShortAppName()),
                    ),
                )

            StorageItem.DeviceStorageHeader ->
                (view as TitleHeaderView).setText(fragment.getStringRes(R.string.DeviceStorage))

            // firstRun is read through get() at bind time, and the database size is passed along
            // with the cached, free and total byte counts.
            StorageItem.DeviceStorageUsage -> (view as StorageUsageView).setUsage(
                cacheState.firstRun.get(),
                fragment.databaseSize,
                cacheState.cachedBytes,
                cacheState.freeBytes,
                cacheState.totalBytes,
            )

            StorageItem.ClearWebViewDetail -> (view as PlainTwoLineCell).setTextPair(
                fragment.getStringRes(R.string.ClearWebViewCache),
                "",
            )

            StorageItem.DatabaseHeader ->
                (view as TitleHeaderView).setText(fragment.getStringRes(R.string.SuggestClearDatabaseTitle))

            StorageItem.ClearDatabaseDetail -> (view as PlainTwoLineCell).setTextPair(
                fragment.getStringRes(R.string.ClearLocalDatabase),
                Formatter.formatFileSize(fragment.getContext(), fragment.databaseSize),
            )

            StorageItem.DatabaseInfo ->
                (view as HintTextView).setText(BaseFragment.formatArgs(R.string.LocalDatabaseInfo, BaseFragment.getShortAppName()))

            // Dividers carry no data, so there is nothing to bind.
            StorageItem.KeepMediaDivider,
            StorageItem.DeviceStorageDivider,
            -> {}
        }
    }

    override fun isItemAccepted(holder: ItemHolder): Boolean {
        val cacheState = fragment.cacheState
        return when (holder.type) {
            StorageItem.DeviceStorageUsage -> {
                // The usage row is tappable only when some bytes are cached and firstRun is false.
                // For example, cachedBytes of 0 makes it inert whatever the flag says.
                cacheState.cachedBytes > 0L && !cacheState.firstRun.get()
            }

            StorageItem.ClearDatabaseDetail,
            StorageItem.ClearWebViewDetail,
            -> {
                // Both clear rows are always accepted, whatever the cache state.
                true
            }

            else -> false
        }
    }

    override fun isEnabled(holder: EmojiEntry): Boolean = isItemAccepted(holder as ItemHolder)

    override fun createItemHolder(
        parent: ViewGroup,
        viewType: Enum<*>?,
    ): ItemHolder {
        val theme = fragment.theme
        val item: View =
            when (viewType) {
                StorageItem.KeepMediaHeader,
                StorageItem.DeviceStorageHeader,
                StorageItem.DatabaseHeader,
                -> {
                    TitleHeaderView(parent.context, theme)
                }

                StorageItem.KeepMediaInfo,
                StorageItem.DatabaseInfo,
                -> {
                    HintTextView(parent.context, theme).apply {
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

                StorageItem.ClearWebViewDetail,
                StorageItem.ClearDatabaseDetail,
                -> {
                    PlainTwoLineCell(parent.context, fragment.getResourceProvider())
                }

                StorageItem.DeviceStorageUsage -> {
                    StorageUsageView(parent.context)
                }

                StorageItem.KeepMediaChooser -> {
                    ListPickerSheet(parent.context, null).apply {
                        setBackgroundColor(fragment.getThemedColor("app_background"))
                        delegate = ListDelegate(16)
                        val keepMediaPeriod = SharedConfig.keepMediaPeriod
                        // The stored period index is shifted by one against the chooser positions
                        val currentMode = if (keepMediaPeriod == 3) 0 else keepMediaPeriod + 1
                        // Worked through the shift: a stored 3 selects position 0 (three days), 0
                        // selects position 1 (one week), 1 selects position 2 (one month) and 2
                        // selects position 3 (forever).
                        setOptions(
                            currentMode,
                            LocaleController.formatPluralString("Days", 3),
                            LocaleController.formatPluralString("Weeks", 1),
                            LocaleController.formatPluralString("Months", 1),
                            fragment.getStringRes(R.string.KeepMediaForever),
                        )
                    }
                }

                StorageItem.KeepMediaDivider,
                StorageItem.DeviceStorageDivider,
                -> {
                    DividerCell(parent.context)
                }

                else -> {
                    // A null type, or any StorageItem not named above, gets a spacing cell built
                    // with 8.
                    SpaceCell(parent.context, 8)
                }
            }
        // Cells that implement DialogCellContract refresh their divider when created; DividerCell
        // is excluded even if it implements the contract.
        if (item is DialogCellContract && item !is DividerCell) {
            item.updateDivider()
        }
        // A null view type is recorded as DeviceStorageDivider, so such a holder binds as a
        // divider and shows nothing.
        return ItemHolder(item, (viewType ?: StorageItem.DeviceStorageDivider) as StorageItem)
    }
}
