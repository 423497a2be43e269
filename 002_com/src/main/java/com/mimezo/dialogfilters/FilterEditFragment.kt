/*
 * Builds one screen in two modes: mode 0 edits a chat folder's name, included and excluded chats
 * and type flags, and mode 1 picks the chats and types for one of those two lists. Both modes work
 * on the FilterData passed in. The picker first copies its flags and one list into a ChatSelection
 * and changes only that copy as rows are tapped. applyPicks then writes the copy back into the
 * FilterData before running onApply and closing. The editor enables its Save button through
 * updateSaveButton, which checks the data with isFilterValid and, when editing, compares it with
 * the folder stored in the messages controller. While the fragment lives it observes
 * updateInterfaces and redraws the visible rows of its lists.
 */
package com.mimezo.dialogfilters

import com.mimezo.messenger.LocaleController
import android.content.Context
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.mimezo.ui.ActionBar.ActionBar
import com.mimezo.clicks.SaveFilterClickListener
import com.mimezo.callbacks.ActionCallback
import com.mimezo.callbacks.SelectionChangedHandler
import com.mimezo.chips.ChipsScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.mimezo.ui.framework.views.RecyclerListView
import com.mimezo.content.AnimatedCounterView
import com.mimezo.content.EditTextField
import com.mimezo.content.TabsPagerMediator
import com.mimezo.fragments.ViewFragment
import com.mimezo.fragments.ViewProvider
import com.mimezo.input.NameLengthFilter
import com.mimezo.listeners.ChipsListener
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.FileLog
import com.mimezo.tasks2.AndroidUtilities
import com.mimezo.tasks2.FilterData
import com.mimezo.tasks2.MessagesController
import com.mimezo.tasks2.NotificationCenter
import com.mimezo.messenger.R
import com.mimezo.overlay.SwitchableAction
import com.mimezo.ui.ActionBar.BackDrawable
import com.mimezo.ui.Components.FabMaterial3
import com.mimezo.ui.rows.CheckTwoLineRowView
import com.mimezo.selection.ChatSelection
import com.mimezo.net.schema.Channel
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.ChatItem
import com.mimezo.net.schema.UserItem
import com.mimezo.support.ColorMath
import com.mimezo.support.DensityUtils
import com.mimezo.support.FilterFactory
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.makeTextWatcher
import com.mimezo.support.Strings2

class FilterEditFragment : ViewFragment, NotificationCenter.NotificationCenterDelegate {

    /**
     * 0 for the editor, 1 for the picker; every mode branch below treats any value other than 0 as
     * the picker.
     */
    val mode: Int
    /**
     * Returned by getTag; each constructor sets its own value.
     */
    val screenTag: String
    /**
     * Holds a different type per mode. In the editor it is a lazily built presenter that
     * createViewProvider casts to IncludedListAdapter. In the picker it is a FilterEditAdapter,
     * which getState casts to.
     */
    val adapterLazy: Lazy<Any>
    /**
     * In the editor this is a Lazy whose value is cast to ExcludedListAdapter; in the picker it is
     * a ChatSelection. Each caller casts it to the type its own mode stores.
     */
    val pageState: Any
    /**
     * Set only by the editor constructor and null in the picker. Create selects the New title and
     * the plain validity check in updateSaveButton; any other value compares against the stored
     * folder.
     */
    var dialogMode: SaveMode? = null
    /** The picker's: run once what it picked is in the folder. */
    var onApply: Runnable? = null
    /**
     * The list being shown or edited. It is fixed in the picker, and in the editor the tab
     * mediator updates it when a page is turned to. applyPicks reads it to decide which FilterData
     * list to overwrite.
     */
    @JvmField
    var currentFilter: FilterListType
    /**
     * The folder being edited; applyPicks writes flags and lists into this object directly, and
     * isFilterValid and updateSaveButton read it.
     */
    @JvmField
    val dialogFilter: FilterData

    /** Constructor for new/edit filter page (mode 0). */
    constructor(saveMode: SaveMode, filter: FilterData) : super() {
        // Both presenters are built lazily, by PresenterFactory with argument 0 or 1, on the first
        // value access in createViewProvider.
        mode = 0
        screenTag = "DialogFilterCreateActivity"
        adapterLazy = lazy { PresenterFactory(this, 0).invoke() }
        pageState = lazy { PresenterFactory(this, 1).invoke() }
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
        // The selection starts from a new ArrayList holding the chosen list's entries, so taps
        // change only this copy until applyPicks.
        val list = when (filterType) {
            FilterListType.Included -> ArrayList(filter.alwaysShow)
            FilterListType.Excluded -> ArrayList(filter.neverShow)
        }
        // All flags are copied, including bits this list does not offer; applyPicks writes back
        // only the offered bits.
        pageState = ChatSelection(filter.flags, list)
        // The picker's list: the excluded list offers the muted and read flags, the included one the chat types.
        adapterLazy = lazy { FilterEditAdapter(this, if (filterType == FilterListType.Excluded) 0 else 1).apply { rebuildItems() } }
    }

    /**
     * Mode 0 keeps the base action bar and titles it New or Edit from dialogMode. The picker uses
     * a FilterFooterView, which createViewProvider later casts actionBar back to for its chips.
     */
    override fun createDialog(context: Context): ActionBar {
        return when (this.mode) {
            0 -> {
                val dialog = super.createDialog(context)
                dialog.setBackButtonDrawable(BackDrawable(false))
                if (this.dialogMode == SaveMode.Create) {
                    dialog.setTitle(getStringRes(R.string.FilterNew))
                } else {
                    dialog.setTitle(getStringRes(R.string.FilterEdit))
                }
                dialog
            }
            else -> {
                val filterDialog = FilterFooterView(context, theme, getMessagesController())
                filterDialog.setBackButtonDrawable(BackDrawable(false))
                val title = when (this.currentFilter) {
                    FilterListType.Included -> getStringRes(R.string.FilterAlwaysShow)
                    FilterListType.Excluded -> getStringRes(R.string.FilterNeverShow)
                }
                filterDialog.setTitle(title)
                filterDialog
            }
        }.apply {
            // Both modes route menu clicks through an ActionCallback wrapped in a
            // SwitchableAction, given 12 in the editor and 13 in the picker.
            setActionBarMenuOnItemClick(SwitchableAction(
                ActionCallback(if (this@FilterEditFragment.mode == 0) 12 else 13, this@FilterEditFragment)
            ))
        }
    }

    override fun createViewProvider(context: Context): ViewProvider {
        return when (this.mode) {
            0 -> {
                // Editor page: name field, include/exclude tabs and the chat lists
                val counter = AnimatedCounterView(context).apply {
                    refreshTextSize()
                    setValue(12, false)
                    textPaint.setColor(getThemedColor("app_outline"))
                    invalidate()
                    setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
                }

                val nameField = EditTextField(context, getResourceProvider()).apply {
                    hintAlwaysOnTop = true
                    setHintText(getStringRes(R.string.FilterNameHint))
                    // The filter is installed before setText below, so the initial name passes
                    // through it as well.
                    val maxLength = arrayOf<InputFilter>(NameLengthFilter(context, counter, 1))
                    val editText: TextView = this.editText
                    editText.setFilters(maxLength)
                    editText.addTextChangedListener(
                        makeTextWatcher(
                            onAfterTextChanged = TitleLimitHandler(counter, this@FilterEditFragment, this)
                        )
                    )
                    // The watcher is already attached, so setting the stored name here also runs
                    // TitleLimitHandler once.
                    editText.setText(dialogFilter.name)
                    // 8388629 is Gravity.END or CENTER_VERTICAL, which puts the 20dp counter at
                    // the end of the field, 16dp in from the edge.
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

                // Each page view wraps the adapter from one lazy; reading value here builds that
                // presenter on first use.
                val includedState = FilterPageView(
                    this, context, theme, adapterLazy.value as IncludedListAdapter
                )
                val excludedState = FilterPageView(
                    this, context, theme, (pageState as Lazy<*>).value as ExcludedListAdapter
                )
                val chipsScroller = ViewPager2(context)

                val holdersList = listOf(FilterListType.Included, FilterListType.Excluded)
                // The pages' view types are their ordinals.
                val pagesByType = LinkedHashMap(FilterListType.entries.associateBy { it.ordinal })
                // The page adapter gets both page views and the page order from holdersList, with
                // Included first.
                chipsScroller.adapter = IncludeExcludeAdapter(includedState, excludedState, holdersList, pagesByType)

                val chipsView = BottomLineView(context, this, theme).apply {
                    drawIndicator = true
                    indicatorHeight = DensityUtils.dpToPxInt(2)
                    setColors(
                        getThemedColor("app_secondary"),
                        getThemedColor("app_secondary"),
                        ColorMath.withAlpha(getThemedColor("app_onSurface"), 0.38f),
                        ColorMath.withAlpha(getThemedColor("app_outline"), 0.2f)
                    )
                    // Tabs use the entries' ordinals as ids and follow the same
                    // Included-then-Excluded order as holdersList, so tab and page positions line
                    // up.
                    for (holder in listOf(FilterListType.Included, FilterListType.Excluded)) {
                        val chipTitle = when (holder) {
                            FilterListType.Included -> Strings2.getString(R.string.FilterIncludeShort)
                            FilterListType.Excluded -> Strings2.getString(R.string.FilterExcludeShort)
                        }
                        addTab(holder.ordinal, chipTitle, null)
                    }
                    finishAddingTabs()
                }

                // A page turned to makes its list the current one.
                val mediator = TabsPagerMediator(chipsScroller, chipsView) { currentFilter = FilterListType.entries[it] }
                // The callback indexes FilterListType.entries by page position, so the page order
                // must match the enum's declaration order. The attached flag keeps the mediator
                // from being registered twice. Attaching makes it listen for page changes and
                // hands it to the tab view.
                if (!mediator.attached) {
                    chipsScroller.registerOnPageChangeCallback(mediator)
                    chipsView.mediator = mediator
                    mediator.attached = true
                }

                // The three children are stacked by top margin. The name field sits at the top
                // with 16dp margins, the tabs start at 92dp and are 42dp tall, and the pager
                // starts at 134dp (92 plus 42) and fills the rest. -1 and -2 are MATCH_PARENT and
                // WRAP_CONTENT, 8388659 is START or TOP, and 48 is TOP.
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
                    addView(
                        chipsView,
                        createFrame(
                            -1,
                            DensityUtils.dpToPxInt(42),
                            48,
                            topMargin = DensityUtils.dpToPxInt(92),
                        )
                    )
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

                // The holder keeps the name field and both list views, which focusTitle and
                // didReceivedNotification read back through viewProvider.
                FragmentViews(layout, nameField, chipsView, chipsScroller, includedState, excludedState)
            }
            else -> {
                // Picker page: scrollable chat list with multi-select
                val content = pageState as ChatSelection
                val container: ViewGroup = FrameLayout(context)
                // Change animations are off and take 0ms, so a row that togglePick notifies
                // redraws in place.
                val recyclerView = RecyclerListView(context, null).apply {
                    adapter = getState()
                    setOverScrollMode(View.OVER_SCROLL_NEVER)
                    setClipToPadding(false)
                    val itemAnimator = DefaultItemAnimator()
                    itemAnimator.supportsChangeAnimations = false
                    itemAnimator.changeDuration = 0L
                    setItemAnimator(itemAnimator)
                    layoutManager = LinearLayoutManager(context)
                    // A tap passes the row position to togglePick.
                    setOnItemClickListener { _, position -> togglePick(position) }
                    container.addView(this, createFrame(-1, -1, 48))
                }

                // In mode 1, createDialog returns a FilterFooterView, which makes this cast hold.
                val adapter = this.actionBar as FilterFooterView
                val cache = adapter.lazyFooter.value as ChipsScrollView

                // Seeds a chip for each row that is already picked: a type whose mask bit is set
                // in the copied flags, or a chat whose id is in the copied list. Rows of any other
                // kind never get a chip.
                for (item in getState().items) {
                    val flag = when (item) {
                        is FlagItem -> (item.flag.mask and content.flags) != 0
                        is PeerItem -> (content.dialogIds as ArrayList<*>).contains(item.peerId)
                        else -> false
                    }
                    if (flag) {
                        cache.addChip(item as ListItem, false)
                    }
                }

                // From here on the chips follow the list: togglePick calls onChanged with each
                // change, and onChanged is a SelectionChangedHandler holding the chips view.
                cache.listener = ChipsListener(this, recyclerView)
                content.onChanged = SelectionChangedHandler(cache, this)

                SearchLayoutViews(container, recyclerView, cache, null)
            }
        }
    }

    /**
     * Used on the picker path, where adapterLazy holds a FilterEditAdapter.
     */
    fun getState(): FilterEditAdapter {
        return adapterLazy.value as FilterEditAdapter
    }

    /**
     * A tap on a row of the picker (or a chip's remove action, or a found chat): a type or a chat
     * is picked, or unpicked if it was; its row shows it.
     */
    fun togglePick(position: Int) {
        // A position past the end gives null, and any other row kind returns at the else branch,
        // so nothing is notified. For a type, added is true when its bit is clear, and xor flips
        // the bit: flags 0b0101 with mask 0b0100 gives added false and flags 0b0001.
        val selection = pageState as ChatSelection
        val change = when (val item = getState().items.getOrNull(position)) {
            is FlagItem -> FlagChange(item, selection.flags and item.flag.mask == 0).also { selection.flags = selection.flags xor item.flag.mask }
            is PeerItem -> PeerChange(item, item.peerId !in selection.dialogIds).also {
                // added is computed before the change: a chat is added when its id is missing and
                // removed otherwise.
                if (it.added) selection.dialogIds.add(item.peerId) else selection.dialogIds.remove(item.peerId)
            }
            else -> return
        }
        // The row is redrawn first; then onChanged, if set, receives the FlagChange or PeerChange.
        getState().notifyItemChanged(position)
        selection.onChanged?.invoke(change)
    }

    /**
     * The picker's Save: its types and chats become the folder's (only the types this list offers
     * change), a chat it adds leaves the other list, then the editor is told and the picker closes.
     */
    private fun applyPicks() {
        val selection = pageState as ChatSelection
        // offered ORs together the masks of every type row this list shows. Bits outside it keep
        // the folder's value and bits inside take the selection's: folder 0b1101, offered 0b0011
        // and selection 0b0010 give 0b1100 or 0b0010, which is 0b1110.
        val offered = getState().items.filterIsInstance<FlagItem>().fold(0) { mask, item -> mask or item.flag.mask }
        dialogFilter.flags = (dialogFilter.flags and offered.inv()) or (selection.flags and offered)
        // The chosen list is replaced by the selection, and the selected chats are also removed
        // from the opposite list, so no chat stays in both.
        val (picked, other) = when (currentFilter) {
            FilterListType.Included -> dialogFilter.alwaysShow to dialogFilter.neverShow
            FilterListType.Excluded -> dialogFilter.neverShow to dialogFilter.alwaysShow
        }
        picked.clear()
        picked.addAll(selection.dialogIds)
        other.removeAll(selection.dialogIds.toSet())
        // onApply runs after the FilterData is updated and before the picker closes.
        onApply?.run()
        finishFragment()
    }

    /**
     * A user gets Bot if a bot and otherwise their status, while the user flagged self gets null.
     * A chat with a nonzero member count gets the Members plural. Otherwise a Channel that is not
     * a megagroup is public or private by whether its username is non-empty. Other chats get the
     * Mega strings the same way, so a non-Channel chat always gets MegaPrivate. Any other value
     * gives null.
     */
    fun formatPeerSubtitle(peer: Any?): String? {
        if (peer is UserItem) {
            if (!peer.self) {
                if (peer.bot) {
                    return getStringRes(R.string.Bot)
                }
                return LocaleController.formatUserStatus(currentAccount, peer)
            }
        } else if (peer is Chat) {
            var participantsCount: Int? = null
            if (peer is Channel) {
                participantsCount = peer.participantsCount
            } else if (peer is ChatItem) {
                participantsCount = peer.participantsCount
            }
            if (participantsCount != null && participantsCount.toInt() != 0) {
                return LocaleController.formatPluralString("Members", participantsCount)
            }
            val isChannel = peer is Channel && !peer.megagroup
            val link = (peer as? Channel)?.username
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

    /**
     * Returns the same bar as createDialog, so both mode branches and the menu wiring apply to the
     * header too.
     */
    override fun createHeader(context: Context): ActionBar {
        return createDialog(context)
    }

    /**
     * Users are looked up by their id and chats by the negated id. For example, a chat with id 42
     * is looked up under -42.
     */
    fun formatChatFilterNames(peer: Any?): String? {
        return if (peer is UserItem) joinFilterNames(peer.id)
        else if (peer is Chat) joinFilterNames(-peer.id)
        else null
    }

    /**
     * Both buttons start disabled, and in the editor updateSaveButton enables it. The editor's
     * click goes to SaveFilterClickListener and the picker's to applyPicks.
     */
    override fun createActionButton(context: Context): View {
        return when (this.mode) {
            0 -> {
                val saveButton = FabMaterial3(context, getResourceProvider()).apply {
                    setText(getStringRes(R.string.Save))
                    setIcon(R.drawable.ic_check_default_24)
                    setOnClickListener(SaveFilterClickListener(this@FilterEditFragment, context))
                    setEnabled(false)
                }
                saveButton
            }
            else -> {
                val saveButton = FabMaterial3(context, getResourceProvider()).apply {
                    this.setText(this@FilterEditFragment.getStringRes(R.string.Save))
                    setIcon(R.drawable.ic_check_default_24)
                    setOnClickListener { applyPicks() }
                    setEnabled(false)
                }
                saveButton
            }
        }
    }

    /**
     * Returns an empty string for a dialog that is not in dialogsById, and also when no folder
     * includes it. Entries whose filter is not FilterData are skipped. The rest keep their
     * dialogFilters order and are joined with a comma and space, as in "Work, Friends".
     */
    fun joinFilterNames(dialogId: Long): String {
        val controller = getMessagesController()
        val dialog = controller.dialogsById[dialogId] ?: return ""
        return controller.dialogFilters.asSequence()
            .mapNotNull { it.filter as? FilterData }
            .filter { it.includes(controller, dialog) }
            .joinToString(", ") { it.name }
    }

    /**
     * The trimmed name must be non-empty, and then at least one list or flag must be set. A name
     * of only spaces fails, and so does a named folder with both lists empty and flags 0.
     */
    fun isFilterValid(): Boolean {
        val data = dialogFilter
        val trimmedLength = data.name.trim().toString().length
        if (trimmedLength > 0) {
            return data.alwaysShow.isNotEmpty() || data.neverShow.isNotEmpty() || data.flags != 0
        }
        return false
    }

    /**
     * In Create mode only validity counts. When editing, Save is enabled only if the data is valid
     * and something differs from the stored folder. Names are compared trimmed, so adding spaces
     * alone does not enable it.
     */
    fun updateSaveButton() {
        var canSave: Boolean
        if (this.dialogMode == SaveMode.Create) {
            canSave = isFilterValid()
        } else {
            val filterItem = getMessagesController().dialogFiltersById.get(dialogFilter.id)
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
                // If the edited folder is no longer in dialogFiltersById, the error is logged when
                // logs are on and the editor closes with Save disabled.
                if (BuildVars.LOGS_ENABLED) {
                    FileLog.e("Error getting dialog filter " + dialogFilter.id)
                }
                finishFragment()
                canSave = false
            }
        }
        // getFab may return null, and then the button state is left as it is.
        val toolbarAction = getFab()
        if (toolbarAction != null) {
            toolbarAction.setEnabled(canSave)
        }
    }

    override fun onFragmentCreate(): Boolean {
        // Registered before super runs; the observer feeds didReceivedNotification for the
        // fragment's whole life.
        getNotificationCenter().addObserver(this, NotificationCenter.updateInterfaces)
        return super.onFragmentCreate()
    }

    override fun onFragmentDestroy() {
        // This removes the updateInterfaces observer registered in onFragmentCreate.
        getNotificationCenter().removeObserver(this, NotificationCenter.updateInterfaces)
        super.onFragmentDestroy()
    }

    /**
     * Only the editor requests adjust-resize for its window. When the view_animations setting is
     * off, it also focuses the name field 100ms later.
     */
    override fun onResume() {
        if (this.mode == 0) {
            super.onResume()
            AndroidUtilities.requestAdjustResize(getParentActivity(), this.classGuid)
            if (!MessagesController.getGlobalMainSettings().getBoolean("view_animations", true)) {
                AndroidUtilities.runOnUIThread({ focusTitle() }, 100L)
            }
        } else {
            super.onResume()
        }
    }

    /** Puts the caret after the folder's name and opens the keyboard (kind 0 of the kept-out FocusRunnable). */
    private fun focusTitle() {
        // Returns without effect when the editor's views are not built yet.
        val editText = (viewProvider as FragmentViews?)?.titleEditText?.editText ?: return
        editText.requestFocus()
        editText.setSelection(editText.text.length)
        AndroidUtilities.showKeyboard(editText)
    }

    override fun getTag(): String {
        return this.screenTag
    }

    /**
     * Both modes only call super.
     */
    override fun onPause() {
        if (this.mode == 0) {
            super.onPause()
        } else {
            super.onPause()
        }
    }

    /**
     * In the editor, any of bits 1, 2 or 4 in the mask refreshes every current row of both lists
     * with that mask. Bit 4 also rebuilds each row's status or member subtitle through
     * formatPeerSubtitle.
     */
    override fun didReceivedNotification(notificationId: Int, account: Int, vararg args: Any?) {
        if (this.mode == 0) {
            if (notificationId == NotificationCenter.updateInterfaces) {
                val dirtyMask = args[0] as Int
                if (dirtyMask and 2 != 0 || dirtyMask and 1 != 0 || dirtyMask and 4 != 0) {
                    val holder = this.viewProvider as FragmentViews?
                    if (holder != null) {
                        // Only the container's current children are walked, and only
                        // CheckTwoLineRowView rows are touched.
                        val scrollView: ViewGroup = holder.includedListView.listView
                        var i = 0
                        val childCount1 = scrollView.childCount
                        while (i < childCount1) {
                            val child = scrollView.getChildAt(i)
                            if (child is CheckTwoLineRowView) {
                                child.refresh(dirtyMask)
                                if (dirtyMask and 4 != 0) {
                                    child.setSubtitle(formatPeerSubtitle(child.source))
                                }
                            }
                            i++
                        }
                        val scrollView2: ViewGroup = holder.excludedListView.listView
                        var j = 0
                        val childCount2 = scrollView2.childCount
                        while (j < childCount2) {
                            val child2 = scrollView2.getChildAt(j)
                            if (child2 is CheckTwoLineRowView) {
                                child2.refresh(dirtyMask)
                                if (dirtyMask and 4 != 0) {
                                    child2.setSubtitle(formatPeerSubtitle(child2.source))
                                }
                            }
                            j++
                        }
                    }
                }
            }
        } else if (notificationId == NotificationCenter.updateInterfaces) {
            // In the picker only bits 1 or 2 start the walk. The subtitle, here the names of the
            // folders holding the chat, is rebuilt only when bit 4 is set together with one of
            // them: mask 6 rebuilds it, mask 4 alone does nothing.
            val dirtyMask = args[0] as Int
            if (dirtyMask and 2 != 0 || dirtyMask and 1 != 0) {
                val holder = this.viewProvider as SearchLayoutViews?
                if (holder != null) {
                    val container: ViewGroup = holder.listView
                    var i = 0
                    val childCount = container.childCount
                    while (i < childCount) {
                        val child = container.getChildAt(i)
                        if (child is CheckTwoLineRowView) {
                            child.refresh(dirtyMask)
                            if (dirtyMask and 4 != 0) {
                                child.setSubtitle(formatChatFilterNames(child.source))
                            }
                        }
                        i++
                    }
                }
            }
        }
    }
}
