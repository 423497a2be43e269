/*
 * Shows the auto-download settings screen for one network type: a preset picker, a master switch
 * and one toggle row per media type, each row able to open a settings sheet. The fragment reads
 * the account's settings provider, copies the level preset for its network into a custom preset,
 * and edits that custom preset in place when rows are tapped. Every edit sets the network's level
 * to Default, persists it with saveChanges, and then refreshes the adapter rows or the picker. The
 * list view and root layout are kept in a ViewPair so that later updates can find bound view
 * holders. updateSelectedPreset must run after any change to the presets so that the picker's
 * options and selection match.
 */
package com.mimezo.autodownload

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.mimezo.overlay.SwitchableAction
import com.mimezo.clicks.ActionSheet
import com.mimezo.clicks.Theme
import com.mimezo.content.ChipView as StyledTextView
import com.mimezo.content.TextStyle
import com.mimezo.autodownload.AutoDownloadEditorItem as AutoDownloadItem
import com.mimezo.fragments.ViewFragment
import com.mimezo.fragments.ViewProvider
import com.mimezo.adapters2.ItemHolder
import com.mimezo.homecountry.NetworkPresetUtils
import com.mimezo.messenger.R
import com.mimezo.placeholder2.SwitchTwoLineTextView as ToggleRowView
import com.mimezo.settings.AutoDownloadItems
import com.mimezo.clicks.ThemeColors
import com.mimezo.support.ColorSchemeUtils
import com.mimezo.support.DensityUtils
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.createLinear
import android.text.format.Formatter
import com.mimezo.support.Strings2
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import com.mimezo.ui.ActionBar.BackDrawable
import com.mimezo.ui.ActionBar.ActionBar
import com.mimezo.ui.Components.RecyclerListView
import com.mimezo.tasks.ListPickerSheet
import com.mimezo.ui.Components.RecyclerListView.OnItemClickListenerExtended as OnItemClickListener
import com.mimezo.tasks.PriorityComparator
import com.mimezo.tasks.FragmentContainer as RootFrameLayout
import com.mimezo.tasks2.CallSettingsProvider
import com.mimezo.tasks.SaveClickListener
import com.mimezo.messenger.LocaleController
import com.mimezo.tasks2.AutoDownloadPreset
import com.mimezo.ui.Cells.CheckBoxCell as CheckRowView
import com.mimezo.ui2.NoticeTextView
import com.mimezo.ui2.SizeSlider
import com.mimezo.ui2.ThemedItemView
import com.mimezo.ui2.ToggleItem
import java.util.ArrayList
import java.util.Collections

/**
 * Auto-download settings for one network type: preset picker, the auto-download
 * switch and per media type switches with a settings sheet for each media type.
 *
 * @param networkType Which network this screen configures (WiFi/Mobile/Roaming)
 */
class AutoDownloadSettingsFragment(@JvmField val networkType: DataNetworkType) : ViewFragment(), OnItemClickListener {

    /**
     * Tag name that getTag returns for this screen.
     */
    val screenName = "DataAutoDownloadActivity"

    /** The account's auto-download settings. */
    fun settingsProvider(): CallSettingsProvider = CallSettingsProvider.getInstance(currentAccount)

    /**
     * Created on first access without synchronization because of LazyThreadSafetyMode.NONE, so it
     * must only be touched from one thread; the adapter gets this fragment as its owner.
     */
    val settings: AutoDownloadAdapter by lazy(LazyThreadSafetyMode.NONE) { AutoDownloadAdapter(this) }

    /**
     * Options shown by the preset picker, rebuilt by updateSelectedPreset; selectedIndex indexes
     * into this list, so both must be updated together.
     */
    @JvmField val presets = ArrayList<AutoDownloadPreset>()

    /**
     * Read once when the fragment is built and then changed in place by the switch and toggle
     * handlers, which copy a level preset into it before editing.
     */
    @JvmField val customPreset: AutoDownloadPreset = NetworkPresetUtils.getStoredPreset(settingsProvider(), networkType)
    /**
     * Level preset for this network, used as the source of masks when the master switch is turned
     * back on while the custom preset is already enabled.
     */
    val originalPreset: AutoDownloadPreset = NetworkPresetUtils.getLevelPreset(settingsProvider(), networkType)
    /**
     * Starts from the provider's stored level for this network type and is set to Default after
     * any edit on this screen.
     */
    @JvmField var presetLevel: CachePriority = when (networkType) {
        DataNetworkType.WiFi -> CachePriority.fromValue(settingsProvider().currentWifiLevel)
        DataNetworkType.Mobile -> CachePriority.fromValue(settingsProvider().currentMobileLevel)
        DataNetworkType.Roaming -> CachePriority.fromValue(settingsProvider().currentRoamingLevel)
    }
    /**
     * A getter with no backing field, so the media settings sheet always reads the provider's
     * current preset for this network.
     */
    val currentPreset: AutoDownloadPreset get() = NetworkPresetUtils.getCurrentPreset(settingsProvider(), networkType)
    /**
     * Picker selection; it stays 1 until updateSelectedPreset first recomputes it.
     */
    var selectedIndex = 1

    /**
     * Sort order for the presets list, applied in updateSelectedPreset before the selection is
     * looked up.
     */
    val presetComparator: PriorityComparator = PriorityComparator(11)

    /**
     * Builds the action bar: back arrow, a title chosen by network type, and a menu handler that
     * closes the fragment for any item clicked.
     */
    override fun createDialog(context: Context): ActionBar {
        val actionBar = super.createDialog(context)
        actionBar.setBackButtonDrawable(BackDrawable(false))
        actionBar.setTitle(getStringRes(
            when (networkType) {
                DataNetworkType.WiFi -> R.string.AutoDownloadOnWiFiData
                DataNetworkType.Mobile -> R.string.AutoDownloadOnMobileData
                DataNetworkType.Roaming -> R.string.AutoDownloadOnRoamingData
            }
        ))
        actionBar.setActionBarMenuOnItemClick(SwitchableAction { finishFragment() })
        return actionBar
    }

    /**
     * The root frame stacks the action bar and the list; the returned ViewPair is what
     * updateSelectedPreset and onItemClick later cast viewProvider to when they look for bound
     * rows.
     */
    override fun createViewProvider(context: Context): ViewProvider {
        val linearLayout = RootFrameLayout(context)
        linearLayout.addView(actionBar)
        val listView = RecyclerListView(context)
        listView.adapter = settings
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER)
        listView.setVerticalScrollBarEnabled(false)
        listView.setSelectorDrawableColor(getThemedColor("listSelectorSDK21"))
        listView.setClipToPadding(false)
        (listView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        listView.layoutManager = LinearLayoutManager(context, 1, false)
        listView.setOnItemClickListener(this)
        linearLayout.addView(listView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        return ViewPair(linearLayout, listView)
    }

    /**
     * Rebuilds the picker options from the three level presets plus the custom preset, but only if
     * it differs from all three, then chooses which option is selected.
     */
    fun updateSelectedPreset() {
        presets.clear()
        val list = presets
        list.add(settingsProvider().lowPreset)
        list.add(settingsProvider().mediumPreset)
        list.add(settingsProvider().highPreset)
        if (!customPreset.sameAs(settingsProvider().lowPreset) && !customPreset.sameAs(settingsProvider().mediumPreset) && !customPreset.sameAs(settingsProvider().highPreset)) {
            presets.add(customPreset)
        }
        // Sorting means the picker's order comes from presetComparator rather than from the order
        // presets were added in, so the selection below has to be found with indexOf after the
        // sort.
        Collections.sort(presets, presetComparator)
        // Low level selects low. Any other non-Default level selects its own preset. At Default,
        // the preset that the custom one equals is selected; if it equals none of them, the custom
        // entry is selected. Example: level Default with custom sameAs medium leaves three entries
        // and selects medium's sorted index.
        selectedIndex = when {
            presetLevel == CachePriority.Low -> this.presets.indexOf(settingsProvider().lowPreset)
            presetLevel != CachePriority.Default || !customPreset.sameAs(settingsProvider().lowPreset) -> {
                when {
                    presetLevel == CachePriority.Medium || (presetLevel == CachePriority.Default && customPreset.sameAs(settingsProvider().mediumPreset)) -> this.presets.indexOf(settingsProvider().mediumPreset)
                    presetLevel == CachePriority.High || (presetLevel == CachePriority.Default && customPreset.sameAs(settingsProvider().highPreset)) -> this.presets.indexOf(settingsProvider().highPreset)
                    else -> this.presets.indexOf(customPreset)
                }
            }
            else -> this.presets.indexOf(settingsProvider().lowPreset)
        }
        // Before the view exists the provider is null, so only the list and index are updated.
        val provider = viewProvider
        val pair = provider as ViewPair?
        if (pair != null) {
            val indexOfKey = settings.indexOfItem(AutoDownloadItem.PresetSlider)
            if (indexOfKey != null) {
                // findViewHolderForAdapterPosition returns null for a row that is not laid out; in
                // that case the row is asked to rebind so it picks up the new options when it
                // appears.
                val viewHolder = pair.listView.findViewHolderForAdapterPosition(indexOfKey)
                val pickerView = viewHolder?.itemView
                if (pickerView is ListPickerSheet) {
                    showPresetPicker(pickerView)
                } else {
                    settings.notifyItemChanged(indexOfKey)
                }
            }
        }
    }

    /**
     * Labels each preset by equality with the provider's low, medium and high presets and names
     * anything else Custom; labels keep the order of presets, so selectedIndex points at the right
     * one.
     */
    fun showPresetPicker(listPickerView: ListPickerSheet) {
        val arrayList = ArrayList<String>(presets.size)
        for (autoDownloadPreset in presets) {
            arrayList.add(
                if (autoDownloadPreset == settingsProvider().lowPreset) {
                    getStringRes(R.string.AutoDownloadLow)
                } else if (autoDownloadPreset == settingsProvider().mediumPreset) {
                    getStringRes(R.string.AutoDownloadMedium)
                } else if (autoDownloadPreset == settingsProvider().highPreset) {
                    getStringRes(R.string.AutoDownloadHigh)
                } else {
                    getStringRes(R.string.AutoDownloadCustom)
                }
            )
        }
        // The selected index is passed first and the labels are spread as varargs.
        listPickerView.setOptions(selectedIndex, *arrayList.toTypedArray())
    }

    /**
     * Delegates to createDialog, so every call builds a new action bar.
     */
    override fun createHeader(context: Context): ActionBar {
        return createDialog(context)
    }

    /**
     * Refreshes the picker before the default back handling and always reports the event as
     * handled.
     */
    override fun onBackPressed(): Boolean {
        updateSelectedPreset()
        super.onBackPressed()
        return true
    }

    /**
     * Dispatches on the ordinal of the tapped row's item: 0 is the master switch and 6 to 8 are
     * the media rows; any other row is ignored.
     */
    override fun onItemClick(view: View, position: Int, x: Float, y: Float) {
        val settings = this.settings
        val item = settings.items[position] as AutoDownloadItem
        when (item.ordinal) {
            0 -> { // Auto-download switch
                val itemView = view as ThemedItemView
                val wasChecked = itemView.actionButton.isChecked
                // Start the custom preset from the preset of the current level
                when (presetLevel.ordinal) {
                    // Only ordinals 0 to 2 are handled; any other level ordinal leaves the custom
                    // preset as it was.
                    0 -> customPreset.copyFrom(settingsProvider().highPreset)
                    1 -> customPreset.copyFrom(settingsProvider().mediumPreset)
                    2 -> customPreset.copyFrom(settingsProvider().lowPreset)
                }
                // When the switch is turned on while the custom preset is already enabled, its
                // first four masks are restored from the level preset and enabled is left as it
                // is; in every other case enabled is flipped.
                if (!wasChecked && customPreset.enabled) {
                    System.arraycopy(originalPreset.masks, 0, customPreset.masks, 0, 4)
                } else {
                    customPreset.enabled = !customPreset.enabled
                }
                val preset = settings.fragment.customPreset
                // The item list is rebuilt from the preset, so the rows that depend on the enabled
                // state appear or disappear.
                settings.items = AutoDownloadItems.createList(preset)
                // Anchors the change on the NetworkInfo row, falling back to MediaToggle when that
                // row is absent; the eight rows after the anchor are reported as inserted or
                // removed, and the anchor is reported as changed.
                val currentPosition = settings.indexOfItem(AutoDownloadItem.NetworkInfo)
                    ?: settings.indexOfItem(AutoDownloadItem.MediaToggle)
                if (currentPosition != null) {
                    if (preset.enabled) {
                        settings.notifyItemRangeInserted(currentPosition + 1, 8)
                        settings.notifyItemChanged(currentPosition)
                    } else {
                        val nextPosition = currentPosition + 1
                        settings.notifyItemRangeRemoved(nextPosition, 8)
                        settings.notifyItemChanged(currentPosition)
                    }
                }
                // Any manual change makes the level Default, both in memory and in the provider,
                // before it is saved.
                presetLevel = CachePriority.Default
                NetworkPresetUtils.setPresetLevel(settingsProvider(), networkType, CachePriority.Default)
                // The switch is animated to the opposite of its state before the tap, whichever
                // branch above ran.
                itemView.setActionState(!wasChecked, true)
                settingsProvider().saveChanges()
            }
            6, 7, 8 -> { // Media type rows
                // Disabled rows ignore taps.
                if (!view.isEnabled) return
                val mediaType = when (item.ordinal) {
                    6 -> MediaType.PHOTO
                    7 -> MediaType.VIDEO
                    else -> MediaType.DOCUMENT
                }
                val holder = view as ToggleRowView
                val switchView = holder.toggle
                val wasChecked = switchView.isChecked
                // A tap on the switch toggles the media type, a tap elsewhere opens its settings sheet
                val onSwitch = if (LocaleController.isRTL) x <= switchView.right.toFloat() else x >= switchView.left.toFloat()

                if (onSwitch) {
                    // Start the custom preset from the preset of the current level
                    when (presetLevel.ordinal) {
                        0 -> customPreset.copyFrom(settingsProvider().highPreset)
                        1 -> customPreset.copyFrom(settingsProvider().mediumPreset)
                        2 -> customPreset.copyFrom(settingsProvider().lowPreset)
                    }
                    // True when at least one chat-kind mask already includes this media type.
                    var enabled = false

                    for (mask in customPreset.masks) {
                        if (mediaType.matches(mask)) {
                            enabled = true
                            break
                        }
                    }

                    // Turning off clears the type's bits from every mask. Turning on adds them to
                    // every mask only when none had them; if any mask already had them, the masks
                    // are kept as they are. Example: enabling photos when just one mask has the
                    // photo bit changes no mask.
                    for (index in customPreset.masks.indices) {
                        val masks = customPreset.masks
                        val mask = masks[index]
                        val newMask = if (wasChecked) {
                            mask and mediaType.mask.inv()
                        } else if (enabled) {
                            mask
                        } else {
                            mediaType.mask or mask
                        }
                        masks[index] = newMask
                    }

                    presetLevel = CachePriority.Default
                    NetworkPresetUtils.setPresetLevel(settingsProvider(), networkType, CachePriority.Default)
                    settingsProvider().saveChanges()
                    // Runs after saving so the picker sees the edited custom preset, which may now
                    // equal a level preset or need its own entry.
                    updateSelectedPreset()

                    holder.setToggled(!wasChecked, true)

                    // Re-bind the changed row
                    val parent = viewProvider as ViewPair?
                    val viewHolder = parent?.listView?.findContainingViewHolder(holder) as ItemHolder?
                    if (viewHolder != null) {
                        settings.bindCell(viewHolder)
                    }
                    return
                }

                val sheetContext = context
                if (sheetContext != null) {
                    // Swipe and outside-tap dismissal are turned off for the media settings sheet.
                    val sheet = AutoDownloadSheet(0, sheetContext, resourceProvider, false)
                    sheet.swipeDismissEnabled = false
                    sheet.outsideDismissEnabled = false
                    val isVideo = MediaType.VIDEO == mediaType
                    val layout = LinearLayout(sheetContext)
                    layout.orientation = LinearLayout.VERTICAL
                    val titleView = StyledTextView(sheetContext)
                    titleView.setTextColor(ThemeColors.getColor(titleView, "app_onBackground"))
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24.0f)
                    titleView.setLines(1)
                    titleView.maxLines = 1
                    titleView.setSingleLine(true)
                    titleView.ellipsize = TextUtils.TruncateAt.END
                    titleView.setPadding(DensityUtils.dp(16), DensityUtils.dp(24), DensityUtils.dp(16), DensityUtils.dp(24))
                    // Ordinal 0 gets the photos title, 1 the videos title, and any other ordinal
                    // the files title.
                    titleView.text = when (mediaType.ordinal) {
                        0 -> Strings2.getString(R.string.AutoDownloadPhotosTitle)
                        1 -> Strings2.getString(R.string.AutoDownloadVideosTitle)
                        else -> Strings2.getString(R.string.AutoDownloadFilesTitle)
                    }
                    layout.addView(titleView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))

                    // One check row per chat kind
                    val rows = PresetTarget.entries.map { target ->
                        val checked = mediaType.matches(currentPreset.masks[target.index])
                        val row = CheckRowView(sheetContext, 0, sheet.resourcesProvider)
                        val rowTitle = when (target) {
                            PresetTarget.Contacts -> Strings2.getString(R.string.AutodownloadContacts)
                            PresetTarget.PrivateChats -> Strings2.getString(R.string.AutodownloadPrivateChats)
                            PresetTarget.GroupChats -> Strings2.getString(R.string.AutodownloadGroupChats)
                            PresetTarget.Channels -> Strings2.getString(R.string.AutodownloadChannels)
                        }
                        // The value text is empty, so each row shows only its title and checkbox.
                        row.setText(rowTitle, "", checked, true)
                        row.setChecked(checked, false)
                        row
                    }
                    for (row in rows) {
                        layout.addView(row, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp(50)))
                    }

                    // These are filled in only for videos and files; photos get the check rows
                    // alone. The listeners below capture them, so they are declared as mutable
                    // locals.
                    var sizeSlider: SizeSlider? = null
                    var preloadSwitch: ToggleItem? = null
                    var sizeAnimator: AnimatorSet? = null
                    var selectedSize = 0L
                    if (mediaType != MediaType.PHOTO) {
                        val infoView = NoticeTextView(sheetContext)
                        val slider: SizeSlider = object : SizeSlider(sheetContext) {
                            // Only videos react to size changes: the chosen size is stored, the
                            // info text is updated and the preload toggle is enabled with
                            // animation only above 2 MB. For files the early return leaves
                            // selectedSize at its starting value.
                            override fun onSizeChanged(size: Long) {
                                if (!isVideo) {
                                    return
                                }
                                selectedSize = size
                                infoView.setNoticeText(Strings2.formatString(R.string.AutoDownloadPreloadVideoInfo, Formatter.formatShortFileSize(sheetContext, size)))
                                val toggle = preloadSwitch ?: return
                                // A running animation is cancelled before a new one starts, so two
                                // animations are never changing the same views at once.
                                sizeAnimator?.cancel()
                                val animators = ArrayList<Animator>()
                                // Preloading only applies above 2 MB
                                toggle.setEnabled(animators, size > 2097152)
                                sizeAnimator = AnimatorSet().apply {
                                    playTogether(animators)
                                    start()
                                }
                            }
                        }
                        // The slider and selectedSize both start at the current preset's size
                        // limit for this media type.
                        slider.setSize(NetworkPresetUtils.getLevelForType(currentPreset, mediaType))
                        selectedSize = NetworkPresetUtils.getLevelForType(currentPreset, mediaType)
                        val sizeTitle = Strings2.getString(if (isVideo) R.string.AutoDownloadMaxVideoSize else R.string.AutoDownloadMaxFileSize)
                        slider.titleView.text = sizeTitle
                        sizeSlider = slider
                        val toggle = ToggleItem(sheetContext)
                        toggle.setTitle(Strings2.getString(if (isVideo) R.string.AutoDownloadPreloadVideo else R.string.AutoDownloadPreloadMusic))
                        // The toggle's title and starting state depend on the media type: video
                        // preloading for videos, music preloading for files.
                        toggle.setChecked(if (isVideo) currentPreset.preloadVideo else currentPreset.preloadMusic, false)
                        toggle.setOnClickListener { toggle.setChecked(!toggle.isChecked, true) }
                        preloadSwitch = toggle
                        layout.addView(slider, createLinear(-1, DensityUtils.dp(50)))
                        layout.addView(toggle, createLinear(-1, -2))
                        layout.addView(infoView, createLinear(-1, -2))
                        if (isVideo) {
                            infoView.setNoticeText(Strings2.formatString(R.string.AutoDownloadPreloadVideoInfo, Formatter.formatShortFileSize(sheetContext, NetworkPresetUtils.getLevelForType(currentPreset, mediaType))))
                        } else {
                            infoView.setNoticeText(Strings2.getString(R.string.AutoDownloadPreloadMusicInfo))
                        }
                    }

                    // For videos, each check change recomputes what is enabled: the slider needs
                    // at least one checked row, and the preload toggle also needs a size above 2
                    // MB. Example: 1 MB with one row checked enables the slider and disables
                    // preloading.
                    for (row in rows) {
                        row.setOnClickListener {
                            row.setChecked(!row.isChecked, true)
                            if (isVideo) {
                                val anyChecked = rows.any { it.isChecked }
                                sizeAnimator?.cancel()
                                val animators = ArrayList<Animator>()
                                sizeSlider?.setEnabled(animators, anyChecked)
                                preloadSwitch?.setEnabled(animators, anyChecked && selectedSize > 2097152)
                                sizeAnimator = AnimatorSet().apply {
                                    playTogether(animators)
                                    start()
                                }
                            }
                        }
                    }

                    // Sets the starting enabled state without animation by passing null instead of
                    // an animator list. Exactly 2097152 bytes counts as small here, which matches
                    // the strict greater-than check used in the listeners.
                    if (isVideo) {
                        val anyChecked = rows.any { it.isChecked }
                        // Preloading only applies above 2 MB
                        val smallSize = NetworkPresetUtils.getLevelForType(currentPreset, mediaType) <= 2097152
                        // With no rows checked, both controls are disabled; with rows checked but
                        // a small size, only the preload toggle is.
                        if (!anyChecked) {
                            sizeSlider?.setEnabled(null, false)
                            preloadSwitch?.setEnabled(null, false)
                        } else if (smallSize) {
                            preloadSwitch?.setEnabled(null, false)
                        }
                    }

                    val sheetResources = sheet.resourcesProvider
                    val cancelClick = View.OnClickListener { sheet.dismiss() }
                    // The save handler is given the sheet, the check rows, and the slider and
                    // preload toggle, which are null for photos.
                    val saveClick = SaveClickListener(sheet, rows, sizeSlider, preloadSwitch, 3)
                    val buttons = FrameLayout(sheetContext)
                    buttons.setPadding(DensityUtils.dp(16), DensityUtils.dp(24), DensityUtils.dp(16), DensityUtils.dp(24))

                    val cancelView = StyledTextView(sheetContext)
                    cancelView.setTextStyle(TextStyle.Subtitle2)
                    cancelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f)
                    cancelView.setTextColor(Theme.getColor("app_primary", sheetResources))
                    cancelView.gravity = Gravity.CENTER
                    cancelView.typeface = Typeface.DEFAULT_BOLD
                    cancelView.text = Strings2.getString(R.string.Cancel)
                    cancelView.setPadding(DensityUtils.dp(12), DensityUtils.dp(10), DensityUtils.dp(12), DensityUtils.dp(10))
                    val cancelRadius = DensityUtils.dp(20)
                    val cancelColor = Theme.getColor("app_background", sheetResources)
                    // The pressed color mixes the theme's on-primary-container color into the
                    // background; the same color is passed for both ripple states.
                    val cancelPressedColor = ColorSchemeUtils.blendColorWithOnPrimaryContainer(null, "app_background")
                    cancelView.background = ThemeColors.createRippleDrawable(cancelRadius, cancelColor, cancelPressedColor, cancelPressedColor)
                    buttons.addView(cancelView, createFrame(-2, DensityUtils.dp(40), 51))
                    cancelView.setOnClickListener(cancelClick)

                    val saveView = TextView(sheetContext)
                    saveView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f)
                    saveView.setTextColor(Theme.getColor("app_onPrimaryContainer", sheetResources))
                    saveView.gravity = Gravity.CENTER
                    saveView.typeface = Typeface.DEFAULT_BOLD
                    saveView.text = Strings2.getString(R.string.Save)
                    saveView.setPadding(DensityUtils.dp(24), DensityUtils.dp(10), DensityUtils.dp(24), DensityUtils.dp(10))
                    val saveRadius = DensityUtils.dp(20)
                    val saveColor = Theme.getColor("app_primaryContainer", sheetResources)
                    val savePressedColor = ColorSchemeUtils.blendColorWithOnPrimaryContainer(null, "app_primaryContainer")
                    saveView.background = ThemeColors.createRippleDrawable(saveRadius, saveColor, savePressedColor, savePressedColor)
                    saveView.setOnClickListener(saveClick)
                    buttons.addView(saveView, createFrame(-2, DensityUtils.dp(40), 53))
                    layout.addView(buttons, createLinear(-1, DensityUtils.dp(88)))

                    // The content is wrapped in a scroll view so the sheet still fits when its
                    // rows are taller than the screen.
                    val scrollView = NestedScrollView(sheetContext, null)
                    scrollView.isVerticalScrollBarEnabled = false
                    scrollView.addView(layout)
                    sheet.setCustomView(scrollView)
                    // The result listener receives this fragment, the media type, the tapped row
                    // view, the adapter and the row's position.
                    sheet.resultListener = CacheSelectionUpdater(this, mediaType, view, settings, position)
                    showDialog(sheet)
                    return
                }
            }
            else -> Unit
        }
    }

    /**
     * Returns screenName as the fragment's tag.
     */
    override fun getTag(): String {
        return screenName
    }

    /**
     * Long presses do nothing on this screen.
     */
    fun onItemLongClick(view: View, x: Float, y: Float) = Unit

    /**
     * Always returns false; no selection handling is done here.
     */
    fun onItemSelected(view: View): Boolean {
        return false
    }
}
