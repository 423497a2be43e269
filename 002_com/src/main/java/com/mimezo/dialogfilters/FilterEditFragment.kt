package com.mimezo.dialogfilters

import com.mimezo.messenger.LocaleController
import android.content.Context
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.mimezo.ui.ActionBar.ActionBar
import com.mimezo.actionbar.SaveFilterClickListener
import com.mimezo.callbacks.SelectionChangedHandler
import com.mimezo.clicks.ActionClickListener
import com.mimezo.ui.framework.views.RecyclerListView
import com.mimezo.tasks.StateViewHolder
import com.mimezo.components.TlMessageAction
import com.mimezo.content.AnimatedCounterView
import com.mimezo.content.EditTextField
import com.mimezo.content.SelectAdapterInitializer
import com.mimezo.content.TabsPagerMediator
import com.mimezo.fragments.ViewFragment
import com.mimezo.fragments.ViewProvider
import com.mimezo.handlers.ApplySelectionClickListener
import com.mimezo.handlers.PeerClickHandler
import com.mimezo.handlers.TabTitleProvider
import com.mimezo.input.NameLengthFilter
import com.mimezo.k1.o1
import com.mimezo.listeners.ChipRemovedHandler
import com.mimezo.menu.MenuClickAdapter
import com.mimezo.tasks2.AndroidUtilities
import com.mimezo.messenger.BuildVars
import com.mimezo.tasks2.FilterData
import com.mimezo.tasks2.FilterHolder
import com.mimezo.tasks2.MessagesController
import com.mimezo.tasks2.NotificationListener
import com.mimezo.messenger.R
import com.mimezo.messenger.WindowHelper
import com.mimezo.predicates.FilterContainsDialogPredicate
import com.mimezo.ui.rows.CheckTwoLineRowView
import com.mimezo.searchheader.CallbackHandler
import com.mimezo.selection.ChatSelection
import com.mimezo.schema.Channel
import com.mimezo.schema.ChatItem
import com.mimezo.schema.Identifiable
import com.mimezo.schema.UserItem
import com.mimezo.tl2.TlSerializable
import com.mimezo.support.AppUtils
import com.mimezo.support.ColorMath
import com.mimezo.support.DensityUtils
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.support.Strings2
import com.mimezo.support.ViewUtils
import com.mimezo.ui.widgets.PropertyExtractor

/**
 * Screen with two modes fixed by the constructor: 0 edits a filter's name and lists, 1 picks the
 * chats for one list. Most methods branch on mode.
 */
class FilterEditFragment : ViewFragment, NotificationListener {

    val mode: Int
    val screenTag: String
    /**
     * The runtime type depends on mode. In mode 0 it holds the included-list adapter. In mode 1 it
     * holds a selection adapter, also read through getState().
     */
    val adapterLazy: Lazy<Any>
    /**
     * In mode 0 this is a Lazy of the excluded-list adapter, which createViewProvider unwraps. In
     * mode 1 it is the ChatSelection being edited.
     */
    val pageState: Any
    /**
     * Only the mode 0 constructor sets this, so it stays null in the picker.
     */
    var dialogMode: SaveMode? = null
    var currentFilter: FilterListType
    val dialogFilter: FilterData

    /** Constructor for new/edit filter page (mode 0). */
    constructor(saveMode: SaveMode, filter: FilterData) : super() {
        mode = 0
        screenTag = "DialogFilterCreateActivity"
        adapterLazy = lazy(AdapterInitializer(this, 0))
        // Stored as a Lazy but typed Any, so readers must cast back to Lazy<*> before taking
        // value.
        pageState = lazy(AdapterInitializer(this, 1))
        dialogMode = saveMode
        currentFilter = FilterListType.Included
        dialogFilter = filter
    }

    /** Constructor for include/exclude picker (mode 1). */
    constructor(filterType: FilterListType, filter: FilterData) : super() {
        mode = 1
        currentFilter = filterType
        dialogFilter = filter
        screenTag = "DialogFilterSelectActivity"
        val list = when (filterType) {
            // The list is copied, so picking chats does not change filter.alwaysShow or
            // filter.neverShow in place.
            FilterListType.Included -> ArrayList(filter.alwaysShow)
            FilterListType.Excluded -> ArrayList(filter.neverShow)
        }
        pageState = ChatSelection(filter.flags, list)
        adapterLazy = lazy(SelectAdapterInitializer(9, this))
    }

    override fun createDialog(context: Context): ActionBar {
        return when (this.mode) {
            0 -> {
                val dialog = super.createDialog(context)
                dialog.enableBackButton()
                if (this.dialogMode == SaveMode.Create) {
                    dialog.setTitle(getStringRes(R.string.FilterNew))
                } else {
                    dialog.setTitle(getStringRes(R.string.FilterEdit))
                }
                dialog
            }
            else -> {
                val filterDialog = FilterEditAdapter(context, this.resourceProvider, getMessagesController())
                filterDialog.enableBackButton()
                val title = when (this.currentFilter) {
                    FilterListType.Included -> getStringRes(R.string.FilterAlwaysShow)
                    FilterListType.Excluded -> getStringRes(R.string.FilterNeverShow)
                }
                filterDialog.setTitle(title)
                filterDialog
            }
        }.apply {
            // The action id passed here differs by mode: 12 for the editor and 13 for the picker.
            this.menuClickListener = MenuClickAdapter(
                ActionClickListener(if (this@FilterEditFragment.mode == 0) 12 else 13, this@FilterEditFragment)
            )
        }
    }

    override fun createViewProvider(context: Context): ViewProvider {
        return when (this.mode) {
            0 -> {
                // Editor page: name field, include/exclude tabs and the chat lists
                val counter = AnimatedCounterView(context).apply {
                    this.autoHide = true
                    setup()
                    setCount(12, false)
                    paint.setColor(resolveColorKey("app_outline"))
                    invalidate()
                    setImportantForAccessibility(2)
                }

                val nameField = EditTextField(context, this.resourceProvider).apply {
                    hintAlwaysOnTop = true
                    setHintText(getStringRes(R.string.FilterNameHint))
                    // The length filter also drives the counter view shown inside the name field.
                    val maxLength = arrayOf<InputFilter>(NameLengthFilter(context, counter, 1))
                    val editText: TextView = this.editText
                    editText.setFilters(maxLength)
                    editText.addTextChangedListener(
                        ViewUtils.createWithDefaults(
                            afterTextChanged = NameChangedCallback(counter, this@FilterEditFragment, this)
                        )
                    )
                    // The text watcher is added before this line, so setting the initial name
                    // fires it once. The counter and dependent state then reflect the existing
                    // name.
                    editText.setText(dialogFilter.name)
                    addView(
                        counter,
                        createFrame(
                            DensityUtils.dpToPxInt(20),
                            DensityUtils.dpToPxInt(20),
                            8388629,
                            rightMargin = DensityUtils.dpToPxInt(16),
                        )
                    )
                }

                val includedState = StateViewHolder(
                    this, context, this.resourceProvider, adapterLazy.value as IncludedListAdapter
                )
                val excludedState = StateViewHolder(
                    this, context, this.resourceProvider, (pageState as Lazy<*>).value as ExcludedListAdapter
                )
                val chipsScroller = com.mimezo.f2.m(context)

                // The page order must match the tab loop below, because tabs are added by ordinal.
                // Included is 0 and Excluded is 1, and tab index must equal page index.
                val holdersList = listOf(FilterListType.Included, FilterListType.Excluded)
                val pagesByName = FilterListType.entries.associateBy { it.name }
                chipsScroller.b(FilterPagerAdapter(includedState, excludedState, holdersList, pagesByName))

                val chipsView = FilterTabsView(context, this, this.resourceProvider).apply {
                    drawIndicator = true
                    indicatorHeight = DensityUtils.dpToPxInt(2)
                    dividerHeight = DensityUtils.dpToPx(0.75f)
                    setColors(
                        resolveColorKey("app_secondary"),
                        resolveColorKey("app_secondary"),
                        ColorMath.withAlpha(resolveColorKey("app_onSurface"), 0.38f),
                        ColorMath.withAlpha(resolveColorKey("app_outline"), 0.2f)
                    )
                    for (holder in listOf(FilterListType.Included, FilterListType.Excluded)) {
                        val chipTitle = when (holder) {
                            FilterListType.Included -> Strings2.getString(R.string.FilterIncludeShort)
                            FilterListType.Excluded -> Strings2.getString(R.string.FilterExcludeShort)
                        }
                        // The ordinal is the tab id. Reordering FilterListType would remap tabs to
                        // pages.
                        addTab(holder.ordinal, chipTitle, null)
                    }
                    finishAddingTabs()
                }

                val mediator = TabsPagerMediator(
                    TabTitleProvider(2),
                    chipsScroller,
                    chipsView,
                    CallbackHandler(4, this)
                )
                // This guard keeps the mediator from being registered on the pager and tab view
                // twice.
                if (!mediator.attached) {
                    (chipsScroller.c.b as ArrayList<Any?>).add(mediator)
                    chipsView.mediator = mediator
                    mediator.attached = true
                }

                val layout = FrameLayout(context).apply {
                    addView(
                        nameField,
                        createFrame(
                            -1,
                            -2,
                            8388659,
                            DensityUtils.dpToPxInt(16),
                            DensityUtils.dpToPxInt(16),
                            DensityUtils.dpToPxInt(16),
                            DensityUtils.dpToPxInt(16),
                        )
                    )
                    // A top margin of 92 dp leaves room for the name field block above the tabs.
                    addView(
                        chipsView,
                        createFrame(
                            -1,
                            DensityUtils.dpToPxInt(42),
                            48,
                            topMargin = DensityUtils.dpToPxInt(92),
                        )
                    )
                    // A margin of 134 dp is 92 dp for the tab offset plus the 42 dp tab height, so
                    // the pager starts right under the tabs.
                    addView(
                        chipsScroller,
                        createFrame(
                            -1,
                            -1,
                            48,
                            topMargin = DensityUtils.dpToPxInt(134),
                        )
                    )
                }

                ViewProviderHolder(layout, nameField, chipsView, chipsScroller, includedState, excludedState)
            }
            else -> {
                // Picker page: scrollable chat list with multi-select
                val content = pageState as ChatSelection
                val container: ViewGroup = FrameLayout(context)
                val recyclerView = RecyclerListView(context, null).apply {
                    // The list uses the same adapter getState() returns, so the items walked below
                    // are the rows shown.
                    r0(getState())
                    setOverScrollMode(2)
                    setClipToPadding(false)
                    val itemAnimator: o1 = com.mimezo.k1.u()
                    itemAnimator.g = false
                    itemAnimator.f = 0L
                    t0(itemAnimator)
                    u0(com.mimezo.k1.n0())
                    onItemClickListener = PeerClickHandler(17, this@FilterEditFragment)
                    container.addView(this, createFrame(-1, -1, 48))
                }

                // In mode 1, createDialog returns a FilterEditAdapter, which makes this cast hold.
                val adapter = this.actionBar as FilterEditAdapter
                val cache = adapter.chipsView.value

                // Chips are pre-filled from the current selection. A flag item counts when its
                // mask bit is set in content.flags. A peer counts when its dialog id is already in
                // the list.
                for (item in getState().items) {
                    val flag = when (item) {
                        is FlagItem -> (item.flag.mask and content.flags) != 0
                        is PeerItem -> (content.dialogIds as ArrayList<*>).contains(item.peerId)
                        else -> false
                    }
                    if (flag) {
                        cache.addItem(item, false)
                    }
                }

                cache.onRemoveListener = ChipRemovedHandler(this, recyclerView)
                // Selection changes are pushed back into the chip view, so chips and checked rows
                // stay in step.
                content.onChanged = SelectionChangedHandler(cache, 19, this)

                SelectViewProviderHolder(container, recyclerView, cache, null)
            }
        }
    }

    fun getState(): FilterListAdapter {
        return adapterLazy.value as FilterListAdapter
    }

    /**
     * Self users get null. Bots get the Bot label and other users their status. For chats, a
     * non-zero member count wins. Otherwise the label is channel or group, and public if a
     * username exists. A null or unknown peer gives null.
     */
    fun formatPeerSubtitle(peer: TlSerializable?): String? {
        if (peer is UserItem) {
            if (!peer.isSelf) {
                if (peer.isBot) {
                    return getStringRes(R.string.Bot)
                }
                return LocaleController.formatUserStatus(currentAccount, peer, null)
            }
        } else if (peer is Identifiable) {
            var participantsCount: Int? = null
            if (peer is Channel) {
                participantsCount = peer.participantsCount
            } else if (peer is ChatItem) {
                participantsCount = peer.participantsCount
            }
            // A count that is null or 0 falls through to the public or private label. For example,
            // a channel with count 0 and username "news" gives ChannelPublic.
            if (participantsCount != null && participantsCount.toInt() != 0) {
                return LocaleController.formatPluralString("Members", participantsCount)
            }
            val isChannel = AndroidUtilities.isChannel(peer) && !AndroidUtilities.isMegagroup(peer)
            val link = AndroidUtilities.getPublicUsername(peer)
            // An empty username is treated the same as no username.
            val noLink = link == null || link.length == 0
            if (isChannel && !noLink) {
                return getStringRes(R.string.ChannelPublic)
            }
            if (isChannel) {
                return getStringRes(R.string.ChannelPrivate)
            }
            if (!noLink) {
                return getStringRes(R.string.MegaPublic)
            }
            return getStringRes(R.string.MegaPrivate)
        }
        return null
    }

    override fun createHolder(context: Context): ActionBar {
        return createDialog(context)
    }

    /**
     * Users are looked up by their id and chats by the negated id. For example, chat 42 is matched
     * as dialog -42.
     */
    fun formatChatFilterNames(peer: TlSerializable?): String? {
        return if (peer is UserItem) joinFilterNames(peer.id)
        else if (peer is Identifiable) joinFilterNames(-peer.getId())
        else null
    }

    override fun createActionView(context: Context): View {
        return when (this.mode) {
            0 -> {
                val saveButton = TlMessageAction(context, this.resourceProvider).apply {
                    setLabel(getStringRes(R.string.Save))
                    setIconRes(R.drawable.ic_check_default_24)
                    setOnClickListener(SaveFilterClickListener(this@FilterEditFragment, 7, context))
                    setEnabled(false)
                }
                saveButton
            }
            else -> {
                val saveButton = TlMessageAction(context, this.resourceProvider).apply {
                    this.setLabel(this@FilterEditFragment.getStringRes(R.string.Save))
                    setIconRes(R.drawable.ic_check_default_24)
                    setOnClickListener(ApplySelectionClickListener(28, this@FilterEditFragment))
                    setEnabled(false)
                }
                saveButton
            }
        }
    }

    /**
     * This returns the names of every filter containing the dialog, joined with ", ". It returns
     * an empty string when none match.
     */
    fun joinFilterNames(dialogId: Long): String {
        val list = getMessagesController().dialogFilters
        return list.asSequence()
            .filter(FilterContainsDialogPredicate(this, dialogId, 2))
            .joinToString(", ", transform = PropertyExtractor(5))
    }

    /**
     * A filter is valid only with a non-blank name and at least one rule: an included chat, an
     * excluded chat or a flag. A name of "  " is always invalid.
     */
    fun isFilterValid(): Boolean {
        val data = dialogFilter
        val trimmedLength = data.name.trim().toString().length
        if (trimmedLength > 0) {
            return data.alwaysShow.isNotEmpty() || data.neverShow.isNotEmpty() || data.flags != 0
        }
        return false
    }

    fun updateSaveButton() {
        var canSave: Boolean
        if (this.dialogMode == SaveMode.Create) {
            canSave = isFilterValid()
        } else {
            // When editing, Save needs an actual change against the stored filter plus validity.
            // Names are compared trimmed, so adding spaces alone does not enable Save.
            val filterItem = getMessagesController().dialogFiltersById.get(dialogFilter.id) as FilterHolder?
            val a = filterItem?.filter
            if (a is FilterData) {
                if ((a.name.trim().toString() != dialogFilter.name.trim().toString()
                        || a.flags != dialogFilter.flags
                        || a.alwaysShow != dialogFilter.alwaysShow
                        || a.neverShow != dialogFilter.neverShow)
                    && isFilterValid()
                ) {
                    canSave = true
                } else {
                    canSave = false
                }
            } else {
                // If the stored filter is gone, the screen closes and Save stays disabled.
                if (BuildVars.LOGS_ENABLED) {
                    getLogger().error("Error getting dialog filter " + dialogFilter.id)
                }
                dismiss()
                canSave = false
            }
        }
        // The action view may not exist yet, and then only the computed state is dropped.
        val toolbarAction = this.actionView
        if (toolbarAction != null) {
            toolbarAction.setEnabled(canSave)
        }
    }

    override fun onBackPressed(): Boolean {
        getNotificationCenter().addObserver(this, 2)
        super.onBackPressed()
        return true
    }

    override fun onFragmentDestroy() {
        // This removes the id 2 observer registered in onBackPressed.
        getNotificationCenter().removeObserver(this, 2)
        super.onFragmentDestroy()
    }

    override fun onResume() {
        if (this.mode == 0) {
            // Mode 0 does not call super.onResume(), so it clears isPaused itself.
            this.isPaused = false
            WindowHelper.requestAdjustResize(getParentActivity(), this.classGuid)
            // Focus is only scheduled here when view animations are turned off. The runnable runs
            // 100 ms later.
            if (!MessagesController.getGlobalMainSettings().getBoolean("view_animations", true)) {
                AppUtils.runOnUiThread(FocusRunnable(this, 0), 100L)
            }
        } else {
            super.onResume()
        }
    }

    override fun getTag4(): String {
        return this.screenTag
    }

    override fun onPause(shouldClose: Boolean, shouldDismiss: Boolean) {
        if (this.mode == 0) {
            super.onPause(shouldClose, shouldDismiss)
            AppUtils.runOnUiThread(FocusRunnable(this, 0), 100L)
        } else {
            super.onPause(shouldClose, shouldDismiss)
        }
    }

    override fun didReceivedNotification(notificationId: Int, account: Int, vararg args: Any?) {
        if (this.mode == 0) {
            if (notificationId == 2) {
                // args[0] is a bit mask. Bits 1, 2 and 4 refresh rows, and bit 4 also recomputes
                // subtitles.
                val dirtyMask = args[0] as Int
                if (dirtyMask and 2 != 0 || dirtyMask and 1 != 0 || dirtyMask and 4 != 0) {
                    val holder = this.viewProvider as ViewProviderHolder?
                    if (holder != null) {
                        // Only attached child rows are refreshed here, for both the included and
                        // excluded pages.
                        val scrollView: ViewGroup = holder.includedPage.listView as RecyclerListView
                        var i = 0
                        val childCount1 = scrollView.childCount
                        while (i < childCount1) {
                            val child = scrollView.getChildAt(i)
                            if (child is CheckTwoLineRowView) {
                                child.update(dirtyMask)
                                if (dirtyMask and 4 != 0) {
                                    child.setSubtitle(formatPeerSubtitle(child.currentObject))
                                }
                            }
                            i++
                        }
                        val scrollView2: ViewGroup = holder.excludedPage.listView as RecyclerListView
                        var j = 0
                        val childCount2 = scrollView2.childCount
                        while (j < childCount2) {
                            val child2 = scrollView2.getChildAt(j)
                            if (child2 is CheckTwoLineRowView) {
                                child2.update(dirtyMask)
                                if (dirtyMask and 4 != 0) {
                                    child2.setSubtitle(formatPeerSubtitle(child2.currentObject))
                                }
                            }
                            j++
                        }
                    }
                }
            }
        } else if (notificationId == 2) {
            val dirtyMask = args[0] as Int
            // The picker reacts only when bit 1 or 2 is set. So a mask with only bit 4 never
            // reaches the subtitle update below.
            if (dirtyMask and 2 != 0 || dirtyMask and 1 != 0) {
                val holder = this.viewProvider as SelectViewProviderHolder?
                if (holder != null) {
                    val container: ViewGroup = holder.listView
                    var i = 0
                    val childCount = container.childCount
                    while (i < childCount) {
                        val child = container.getChildAt(i)
                        if (child is CheckTwoLineRowView) {
                            child.update(dirtyMask)
                            if (dirtyMask and 4 != 0) {
                                // Picker rows show the names of filters that contain the chat, not
                                // the member or status subtitle.
                                child.setSubtitle(formatChatFilterNames(child.currentObject))
                            }
                        }
                        i++
                    }
                }
            }
        }
    }
}
