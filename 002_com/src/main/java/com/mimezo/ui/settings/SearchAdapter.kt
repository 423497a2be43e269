/*
 * Runs a settings search over a fixed table of settings entries and shows the matches as list
 * rows, with the matched part of each label colored. onQueryChanged passes the query to a
 * SearchEngine built on that table. The engine's result list goes through updateItems, which diffs
 * it on a background dispatcher against the list now shown and then swaps searchResults on the
 * main thread. Each SearchEngine.Found carries an index into availableItems, which is how binding,
 * view types and getSearchItem find the entry behind a row, so the engine and the adapter must
 * share the same list in the same order. An entry's level picks the row layout and how much of its
 * settings path appears under the label.
 */
package com.mimezo.ui.settings

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.mimezo.core.engine.SearchEngine
import com.mimezo.messenger.R
import com.mimezo.clicks.Theme
import com.mimezo.ui.Components.RecyclerListView
import com.mimezo.ui.framework.adapter.diff.BaseDiffCallback
import com.mimezo.ui.framework.cells.ImageTextCell
import com.mimezo.ui.framework.cells.ImageTwoLineTextCell
import com.mimezo.ui.framework.text.span.VerticalImageSpan
import com.mimezo.ui.framework.theme.getColor
import com.mimezo.ui.framework.utils.appNameShort
import com.mimezo.ui.framework.utils.formatString
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.utils.runOnUiThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Takes an optional theme resources provider, which is passed to every cell it creates and used
 * for the highlight color. As a RecyclerListView.ISelectionAdapter, it answers isEnabled for each
 * row.
 */
class SearchAdapter constructor(
    private val resourcesProvider: Theme.ResourcesProvider?,
) : RecyclerView.Adapter<SearchAdapter.ViewHolder>(), RecyclerListView.ISelectionAdapter {

    /**
     * Arrow drawable for the path line of third-level rows, created on the first such bind and
     * kept for the adapter's life. The theme color is read only at that moment, so it does not
     * follow a later theme change. Each bind wraps this span's drawable in a new VerticalImageSpan
     * instead of reusing the span itself.
     */
    private var arrowImageSpan: VerticalImageSpan? = null
    /**
     * Invoked on the UI thread after each engine search with the engine's raw result, which may be
     * null. It is not invoked for an empty query, because that path clears the list without
     * searching.
     */
    var onSearchComplete: ((ArrayList<SearchEngine.Found>?) -> Unit)? = null


    /**
     * Built once per adapter, so every label is resolved at construction and keeps that language
     * until a new adapter is made. A position in this list is the index that Found.index refers
     * to.
     */
    private val availableItems = getAvailableItems()

    /**
     * The engine gets this same list instance, so a Found.index it returns can be read straight
     * back from availableItems.
     */
    private val searchEngine = SearchEngine(availableItems)

    /**
     * Always replaced as a whole by updateItems and never changed in place. The diff reads the old
     * list on a background thread, so an in-place change would race with it. The list should be
     * reassigned only on the main thread and together with a dispatched diff, or the
     * RecyclerView's counts disagree with its notifications.
     */
    internal var searchResults = ArrayList<SearchEngine.Found>()

    /**
     * Counts updateItems calls on the main thread, so only the latest computed diff is applied.
     */
    private var updateGeneration = 0

    /**
     * Resolves the row's Found to its table entry, sets the entry's enum ordinal as the view id,
     * and fills the cell according to its class. A Level1 entry in a two-line cell matches no
     * branch and leaves the cell as it was. Any exception is caught, so a bind that fails part way
     * leaves the row partly or wholly showing its previous content.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            // Two lookups: first the row's Found, then the table entry it points at. An
            // out-of-range position or index throws here and ends up in the catch below.
            val item = searchResults[position]
            val result = availableItems[item.index]

            // Built only when a branch reads it. The highlight covers matchedLength characters
            // starting at matchedAt of the label. For example, matchedAt 2 and matchedLength 3
            // color offsets 2 up to 5, the third to fifth characters. These offsets are positions
            // in search, so a range past its end makes setSpan throw.
            val search by lazy {
                SpannableStringBuilder().apply {
                    append(result.search)
                    setSpan(
                        ForegroundColorSpan(getColor("app_primaryInverse", resourcesProvider)),
                        item.matchedAt,
                        item.matchedAt + item.matchedLength,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
            }

            // The ordinal follows declaration order in SearchResultKey, not the order of
            // availableItems. EditName gives 0, and ChatFolders, declared last, gets the highest
            // id even though it sits before AskAQuestion in the table. Reordering the enum changes
            // every id.
            holder.itemView.id = result.id.ordinal
            when (val itemView = holder.itemView) {
                is ImageTextCell -> itemView.set(
                    result.resId,
                    search,
                )
                is ImageTwoLineTextCell -> {
                    // Every view type except 1 creates a two-line cell, so Level2 and Level3
                    // entries reach this point. This when is a statement, so any other entry type
                    // is skipped without error.
                    when (result) {
                        is SearchResultLevel2 -> itemView.set(
                            result.resId,
                            search,
                            result.second,
                        )
                        is SearchResultLevel3 -> {
                            // The path line reads second, then an arrow, then third, for example
                            // DataSettings > StorageUsage for KeepMedia.
                            val second = SpannableStringBuilder().apply {
                                append(result.second)
                                append(" > ")
                                // The drawable is mutated before its bounds and filter are set, so
                                // the tint does not leak to other users of the same resource.
                                // Bounds at the intrinsic size let the span measure and draw it.
                                // If the drawable cannot be loaded, the field stays null, the
                                // plain '>' character is shown, and the load is tried again on the
                                // next third-level bind.
                                if (arrowImageSpan == null) {
                                    arrowImageSpan = ResourcesCompat.getDrawable((holder.itemView as ImageTwoLineTextCell).context.resources, R.drawable.ic_arrow_chevron_small_right_8, null)?.mutate()?.also { overlaySpan ->
                                        overlaySpan.setBounds(0, 0, overlaySpan.intrinsicWidth, overlaySpan.intrinsicHeight)
                                        // MULTIPLY tints the arrow with the onBackground color
                                        // taken from the global theme, not from resourcesProvider.
                                        overlaySpan.colorFilter = PorterDuffColorFilter(Theme.getColor("app_onBackground"), PorterDuff.Mode.MULTIPLY)
                                    }?.let { VerticalImageSpan(it) }
                                }
                                // After " > " is appended, length - 2 is the index of '>' and
                                // length - 1 is the trailing space, so the span replaces only the
                                // '>' glyph. For a second of "A", the text "A > " has length 4 and
                                // the span covers offsets 2 to 3. This must run before third is
                                // appended, or the offsets would point into third.
                                arrowImageSpan?.let { overlaySpan ->
                                    setSpan(
                                        VerticalImageSpan(overlaySpan.drawable),
                                        length - 2,
                                        length - 1,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                                    )
                                }
                                // Appended after the span is set, so it keeps its own plain
                                // styling.
                                append(result.third)
                            }
                            // The highlighted label is the first line and the composed path is the
                            // second.
                            itemView.set(
                                result.resId,
                                search,
                                second,
                            )
                        }
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Maps the view types from getItemViewType. Type 1 gives the single-line ImageTextCell, and
     * any other value, including the 2 and 3 of deeper entries, gives ImageTwoLineTextCell. The
     * 0..0 range and the else branch produce the same cell.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = when (viewType) {
            in 0..0 -> ImageTwoLineTextCell(parent.context, resourcesProvider)
            1 -> ImageTextCell(parent.context, resourcesProvider)
            else -> ImageTwoLineTextCell(parent.context, resourcesProvider)
        }
        return ViewHolder(view)
    }

    /**
     * Follows searchResults, so the count changes only when updateItems swaps the list on the main
     * thread.
     */
    override fun getItemCount() = searchResults.size

    /**
     * Returns the entry's level, which is 1, 2 or 3 for the entry classes defined below, so the
     * view type decides whether a path line can be shown at all.
     */
    override fun getItemViewType(position: Int): Int {
        return availableItems[searchResults[position].index].level
    }

    /**
     * Every result row is reported to the list as selectable.
     */
    override fun isEnabled(holder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    /**
     * Turns an adapter position into the key of the setting that row shows. It returns null
     * instead of throwing when the position is outside searchResults or the found index is outside
     * availableItems.
     */
    fun getSearchItem(index: Int): SearchResultKey? {
        return searchResults.getOrNull(index)?.index?.let { availableItems.getOrNull(it) }?.id
    }

    /**
     * An empty query clears the list at once without asking the engine and without calling
     * onSearchComplete. Whatever thread the engine's callback runs on, updateItems moves its work
     * to the main dispatcher, and the listener is posted to the UI thread. A null result is shown
     * as an empty list, while the listener still receives the null.
     */
    fun onQueryChanged(query: String) {
        if (query.isEmpty()) {
            updateItems(arrayListOf())
            return
        }
        searchEngine.search(query) {
            updateItems(it ?: arrayListOf())

            // The listener is posted after updateItems starts, but updateItems applies its rows
            // only after the background diff, so the listener may run before the new rows appear.
            runOnUiThread {
                onSearchComplete?.invoke(it)
            }
        }
    }

    /**
     * Each call starts its own coroutine on the main dispatcher and is kept or dropped by
     * generation. For example, call A takes generation 1 and call B takes 2 before A's diff
     * finishes. A then finds 1 != 2 and discards its diff, and B applies its own against the list
     * that was current when B started.
     */
    private fun updateItems(newItems: ArrayList<SearchEngine.Found>) {
        CoroutineScope(Dispatchers.Main).launch {
            // The current list is captured on the main thread so the diff compares against the
            // list the RecyclerView is showing now.
            val oldItems = this@SearchAdapter.searchResults
            // Taken on the main thread, so the counter needs no lock. Every call increments it,
            // including calls whose result is later dropped.
            val generation = ++updateGeneration
            // Only the diff calculation leaves the main thread, and neither list is written while
            // it runs, so both lists must stay unchanged after being handed in.
            val diffResult = withContext(Dispatchers.Default) {
                DiffUtil.calculateDiff(DiffUtilCallback(oldItems, newItems))
            }
            // A newer update was started meanwhile; it will apply its own diff.
            if (generation != updateGeneration) return@launch
            // The list is swapped before dispatching, so getItemCount and any bind triggered by
            // the notifications already read the new list.
            this@SearchAdapter.searchResults = newItems
            diffResult.dispatchUpdatesTo(this@SearchAdapter)
        }
    }

    companion object {
        /**
         * Builds the searchable table. Level1 entries carry only a label, Level2 entries add the
         * screen they belong to as second, and Level3 entries add a sub-screen as third. The order
         * here fixes each entry's index, which Found.index refers to. One string resource can
         * serve two entries, such as Calls for PrivacyCalls and DataCalls, which are then told
         * apart by key and path line. ContactJoined formats its string with appNameShort().
         */
        private fun getAvailableItems(): ArrayList<SearchResult> {
            return arrayListOf(
                SearchResultLevel1(
                    id = SearchResultKey.EditName,
                    resId = R.drawable.ic_edit_pen_1_square_24,
                    search = getString(R.string.EditName),
                ),
                SearchResultLevel1(
                    id = SearchResultKey.ChangePhoneNumber,
                    resId = R.drawable.ic_call_default_24,
                    search = getString(R.string.ChangePhoneNumber),
                ),
                SearchResultLevel1(
                    id = SearchResultKey.AddAnotherAccount,
                    resId = R.drawable.ic_add_default_24,
                    search = getString(R.string.AddAnotherAccount),
                ),
                SearchResultLevel1(
                    id = SearchResultKey.UserBio,
                    resId = R.drawable.ic_info_24,
                    search = getString(R.string.UserBio),
                ),
                SearchResultLevel1(
                    id = SearchResultKey.NotificationsAndSounds,
                    resId = R.drawable.ic_notification_default_24,
                    search = getString(R.string.NotificationsAndSounds),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.NotificationsPrivateChats,
                    resId = R.drawable.ic_notification_default_24,
                    search = getString(R.string.NotificationsPrivateChats),
                    second = getString(R.string.NotificationsAndSounds),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.NotificationsGroups,
                    resId = R.drawable.ic_notification_default_24,
                    search = getString(R.string.NotificationsGroups),
                    second = getString(R.string.NotificationsAndSounds),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.NotificationsChannels,
                    resId = R.drawable.ic_notification_default_24,
                    search = getString(R.string.NotificationsChannels),
                    second = getString(R.string.NotificationsAndSounds),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.VoipNotificationSettings,
                    resId = R.drawable.ic_notification_default_24,
                    search = getString(R.string.VoipNotificationSettings),
                    second = getString(R.string.NotificationsAndSounds),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.BadgeCounter,
                    resId = R.drawable.ic_notification_default_24,
                    search = getString(R.string.BadgeNumber),
                    second = getString(R.string.NotificationsAndSounds),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.InAppNotifications,
                    resId = R.drawable.ic_notification_default_24,
                    search = getString(R.string.InAppNotifications),
                    second = getString(R.string.NotificationsAndSounds),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.ContactJoined,
                    resId = R.drawable.ic_notification_default_24,
                    search = formatString(R.string.ContactJoined, appNameShort()),
                    second = getString(R.string.NotificationsAndSounds),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.PinnedMessages,
                    resId = R.drawable.ic_notification_default_24,
                    search = getString(R.string.PinnedMessages),
                    second = getString(R.string.NotificationsAndSounds),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.ResetAllNotifications,
                    resId = R.drawable.ic_notification_default_24,
                    search = getString(R.string.ResetAllNotifications),
                    second = getString(R.string.NotificationsAndSounds),
                ),

                SearchResultLevel1(
                    id = SearchResultKey.PrivacySettings,
                    resId = R.drawable.ic_lock_close_rounded_24,
                    search = getString(R.string.PrivacySettings),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.BlockedUsers,
                    resId = R.drawable.ic_lock_close_rounded_24,
                    search = getString(R.string.BlockedUsers),
                    second = getString(R.string.PrivacySettings),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.PrivacyPhone,
                    resId = R.drawable.ic_lock_close_rounded_24,
                    search = getString(R.string.PrivacyPhone),
                    second = getString(R.string.PrivacySettings),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.PrivacyLastSeen,
                    resId = R.drawable.ic_lock_close_rounded_24,
                    search = getString(R.string.PrivacyLastSeen),
                    second = getString(R.string.PrivacySettings),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.PrivacyForwards,
                    resId = R.drawable.ic_lock_close_rounded_24,
                    search = getString(R.string.PrivacyForwards),
                    second = getString(R.string.PrivacySettings),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.PrivacyCalls,
                    resId = R.drawable.ic_lock_close_rounded_24,
                    search = getString(R.string.Calls),
                    second = getString(R.string.PrivacySettings),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.PrivacyGroupsAndChannels,
                    resId = R.drawable.ic_lock_close_rounded_24,
                    search = getString(R.string.GroupsAndChannels),
                    second = getString(R.string.PrivacySettings),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.PrivacyPasscode,
                    resId = R.drawable.ic_lock_close_rounded_24,
                    search = getString(R.string.PasscodeLock),
                    second = getString(R.string.PrivacySettings),
                ),
                SearchResultLevel1(
                    id = SearchResultKey.Sessions,
                    resId = R.drawable.ic_lock_close_rounded_24,
                    search = getString(R.string.SessionsTitle),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.PrivacySyncContacts,
                    resId = R.drawable.ic_lock_close_rounded_24,
                    search = getString(R.string.SyncContacts),
                    second = getString(R.string.PrivacySettings),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.PrivacySuggestContacts,
                    resId = R.drawable.ic_lock_close_rounded_24,
                    search = getString(R.string.SuggestContacts),
                    second = getString(R.string.PrivacySettings),
                ),
                SearchResultLevel1(
                    id = SearchResultKey.Devices,
                    resId = R.drawable.ic_lock_close_rounded_24,
                    search = getString(R.string.Devices),
                ),

                SearchResultLevel1(
                    id = SearchResultKey.DataSettings,
                    resId = R.drawable.ic_external_storage_rounded_24,
                    search = getString(R.string.DataSettings),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.DataUsage,
                    resId = R.drawable.ic_external_storage_rounded_24,
                    search = getString(R.string.DataUsage),
                    second = getString(R.string.DataSettings),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.StorageUsage,
                    resId = R.drawable.ic_external_storage_rounded_24,
                    search = getString(R.string.StorageUsage),
                    second = getString(R.string.DataSettings),
                ),
                SearchResultLevel3(
                    id = SearchResultKey.KeepMedia,
                    resId = R.drawable.ic_external_storage_rounded_24,
                    search = getString(R.string.KeepMedia),
                    second = getString(R.string.DataSettings),
                    third = getString(R.string.StorageUsage),
                ),
                SearchResultLevel3(
                    id = SearchResultKey.ClearMediaCache,
                    resId = R.drawable.ic_external_storage_rounded_24,
                    search = getString(R.string.ClearMediaCache),
                    second = getString(R.string.DataSettings),
                    third = getString(R.string.StorageUsage),
                ),
                SearchResultLevel3(
                    id = SearchResultKey.LocalDatabase,
                    resId = R.drawable.ic_external_storage_rounded_24,
                    search = getString(R.string.LocalDatabase),
                    second = getString(R.string.DataSettings),
                    third = getString(R.string.StorageUsage),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.NetworkUsage,
                    resId = R.drawable.ic_external_storage_rounded_24,
                    search = getString(R.string.NetworkUsage),
                    second = getString(R.string.DataSettings),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.AutomaticMediaDownload,
                    resId = R.drawable.ic_external_storage_rounded_24,
                    search = getString(R.string.AutomaticMediaDownload),
                    second = getString(R.string.DataSettings),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.WhenUsingMobileData,
                    resId = R.drawable.ic_external_storage_rounded_24,
                    search = getString(R.string.WhenUsingMobileData),
                    second = getString(R.string.DataSettings),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.WhenConnectedOnWiFi,
                    resId = R.drawable.ic_external_storage_rounded_24,
                    search = getString(R.string.WhenConnectedOnWiFi),
                    second = getString(R.string.DataSettings),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.WhenRoaming,
                    resId = R.drawable.ic_external_storage_rounded_24,
                    search = getString(R.string.WhenRoaming),
                    second = getString(R.string.DataSettings),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.ResetAutomaticMediaDownload,
                    resId = R.drawable.ic_external_storage_rounded_24,
                    search = getString(R.string.ResetAutomaticMediaDownload),
                    second = getString(R.string.DataSettings),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.AutoplayMedia,
                    resId = R.drawable.ic_external_storage_rounded_24,
                    search = getString(R.string.AutoplayMedia),
                    second = getString(R.string.DataSettings),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.AutoplayGIF,
                    resId = R.drawable.ic_external_storage_rounded_24,
                    search = getString(R.string.AutoplayGIF),
                    second = getString(R.string.DataSettings),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.AutoplayVideo,
                    resId = R.drawable.ic_external_storage_rounded_24,
                    search = getString(R.string.AutoplayVideo),
                    second = getString(R.string.DataSettings),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.Streaming,
                    resId = R.drawable.ic_external_storage_rounded_24,
                    search = getString(R.string.Streaming),
                    second = getString(R.string.DataSettings),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.EnableStreaming,
                    resId = R.drawable.ic_external_storage_rounded_24,
                    search = getString(R.string.EnableStreaming),
                    second = getString(R.string.DataSettings),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.DataCalls,
                    resId = R.drawable.ic_external_storage_rounded_24,
                    search = getString(R.string.Calls),
                    second = getString(R.string.DataSettings),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.DataVoipUseLessData,
                    resId = R.drawable.ic_external_storage_rounded_24,
                    search = getString(R.string.VoipUseLessData),
                    second = getString(R.string.DataSettings),
                ),

                SearchResultLevel1(
                    id = SearchResultKey.ChatSettings,
                    resId = R.drawable.ic_palette_24,
                    search = getString(R.string.ChatSettings),
                ),

                SearchResultLevel2(
                    id = SearchResultKey.TextSizeHeader,
                    resId = R.drawable.ic_palette_24,
                    search = getString(R.string.TextSizeHeader),
                    second = getString(R.string.ChatSettings),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.ChatBackground,
                    resId = R.drawable.ic_palette_24,
                    search = getString(R.string.ChatBackground),
                    second = getString(R.string.ChatSettings),
                ),
                SearchResultLevel3(
                    id = SearchResultKey.ChatSetColor,
                    resId = R.drawable.ic_palette_24,
                    search = getString(R.string.SetColor),
                    second = getString(R.string.ChatSettings),
                    third = getString(R.string.ChatBackground),
                ),
                SearchResultLevel3(
                    id = SearchResultKey.ResetChatBackgrounds,
                    resId = R.drawable.ic_palette_24,
                    search = getString(R.string.ResetChatBackgrounds),
                    second = getString(R.string.ChatSettings),
                    third = getString(R.string.ChatBackground),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.AutoNightTheme,
                    resId = R.drawable.ic_palette_24,
                    search = getString(R.string.AutoNightTheme),
                    second = getString(R.string.ChatSettings),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.ColorTheme,
                    resId = R.drawable.ic_palette_24,
                    search = getString(R.string.ColorTheme),
                    second = getString(R.string.ChatSettings),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.ChromeCustomTabs,
                    resId = R.drawable.ic_palette_24,
                    search = getString(R.string.ChromeCustomTabs),
                    second = getString(R.string.ChatSettings),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.DirectShare,
                    resId = R.drawable.ic_palette_24,
                    search = getString(R.string.DirectShare),
                    second = getString(R.string.ChatSettings),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.EnableAnimations,
                    resId = R.drawable.ic_palette_24,
                    search = getString(R.string.EnableAnimations),
                    second = getString(R.string.ChatSettings),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.RaiseToSpeak,
                    resId = R.drawable.ic_palette_24,
                    search = getString(R.string.RaiseToSpeak),
                    second = getString(R.string.ChatSettings),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.SendByEnter,
                    resId = R.drawable.ic_palette_24,
                    search = getString(R.string.SendByEnter),
                    second = getString(R.string.ChatSettings),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.SaveToGallerySettings,
                    resId = R.drawable.ic_palette_24,
                    search = getString(R.string.SaveToGallerySettings),
                    second = getString(R.string.ChatSettings),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.DistanceUnits,
                    resId = R.drawable.ic_palette_24,
                    search = getString(R.string.DistanceUnits),
                    second = getString(R.string.ChatSettings),
                ),

                SearchResultLevel2(
                    id = SearchResultKey.AccDescrStickers,
                    resId = R.drawable.ic_sticker_24,
                    search = getString(R.string.AccDescrStickers),
                    second = getString(R.string.StickersAndEmoji),
                ),
                SearchResultLevel3(
                    id = SearchResultKey.SuggestStickers,
                    resId = R.drawable.ic_sticker_24,
                    search = getString(R.string.SuggestStickers),
                    second = getString(R.string.StickersAndEmoji),
                    third = getString(R.string.AccDescrStickers),
                ),
                SearchResultLevel3(
                    id = SearchResultKey.FeaturedStickers,
                    resId = R.drawable.ic_sticker_24,
                    search = getString(R.string.FeaturedStickers),
                    second = getString(R.string.StickersAndEmoji),
                    third = getString(R.string.AccDescrStickers),
                ),

                SearchResultLevel1(
                    id = SearchResultKey.Language,
                    resId = R.drawable.ic_language_default_24,
                    search = getString(R.string.Language),
                ),

                SearchResultLevel1(
                    id = SearchResultKey.ChatFolders,
                    resId = R.drawable.ic_folder_default_rounded_24,
                    search = getString(R.string.ChatFilters),
                ),

                SearchResultLevel2(
                    id = SearchResultKey.AskAQuestion,
                    resId = R.drawable.ic_question_default_24,
                    search = getString(R.string.AskAQuestion),
                    second = getString(R.string.SettingsHelp),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.TermsOfService,
                    resId = R.drawable.ic_file_doc_rounded_24,
                    search = getString(R.string.TermsOfService),
                    second = getString(R.string.SettingsHelp),
                ),
                SearchResultLevel2(
                    id = SearchResultKey.PrivacyPolicy,
                    resId = R.drawable.ic_shield_default_24,
                    search = getString(R.string.PrivacyPolicy),
                    second = getString(R.string.SettingsHelp),
                ),
            )
        }
    }

    /**
     * Plain holder; all row state lives in the cell view itself.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Diff rule for two result lists: rows are the same item when they point at the same table
     * index, so a row that stays in the results is moved or rebound rather than removed and
     * reinserted. Two null items also count as the same, since null == null holds.
     */
    internal class DiffUtilCallback(
        oldItems: ArrayList<SearchEngine.Found>,
        newItems: ArrayList<SearchEngine.Found>,
    ) : BaseDiffCallback<SearchEngine.Found>(oldItems, newItems) {
        override fun areItemsTheSame(oldItem: SearchEngine.Found?, newItem: SearchEngine.Found?): Boolean =
            oldItem?.index == newItem?.index
    }

    /**
     * A searchable settings entry. The ISearchable query is the label alone, so second and third
     * are displayed but never matched, and the engine's match offsets refer to search.
     */
    interface SearchResult : SearchEngine.ISearchable {
        /**
         * Names the target setting; its ordinal also becomes the row's view id.
         */
        val id: SearchResultKey
        /**
         * Returned as the view type, so it picks the cell layout.
         */
        val level: Int
        val resId: Int
        val search: String

        /**
         * Routes the engine's query to the visible label.
         */
        override val query: String get() = search
    }

    /**
     * Top-level entry with only an icon and a label, shown in the single-line cell because its
     * level is 1.
     */
    data class SearchResultLevel1(
        override val id: SearchResultKey,
        override val resId: Int,
        override val search: String,
    ) : SearchResult {
        /**
         * A level of 1 maps to ImageTextCell in onCreateViewHolder.
         */
        override val level: Int get() = 1
    }

    /**
     * Entry one screen down. second names the screen it belongs to and is shown as the cell's
     * second line.
     */
    data class SearchResultLevel2(
        override val id: SearchResultKey,
        override val resId: Int,
        override val search: String,
        val second: String,
    ) : SearchResult {
        /**
         * A level of 2 maps to the two-line cell.
         */
        override val level: Int get() = 2
    }

    /**
     * Entry two screens down. second and third are shown as one path joined by an arrow span.
     */
    data class SearchResultLevel3(
        override val id: SearchResultKey,
        override val resId: Int,
        override val search: String,
        val second: String,
        val third: String,
    ) : SearchResult {
        /**
         * A level of 3 also maps to the two-line cell, where the arrow path is built.
         */
        override val level: Int get() = 3
    }

    /**
     * Keys for each searchable setting. Declaration order matters beyond grouping, because the
     * ordinal is used as the row's view id.
     */
    enum class SearchResultKey {
        EditName,
        ChangePhoneNumber,
        AddAnotherAccount,
        UserBio,

        NotificationsAndSounds,

        NotificationsPrivateChats,
        NotificationsGroups,
        NotificationsChannels,
        VoipNotificationSettings,
        BadgeCounter,
        InAppNotifications,
        ContactJoined,
        PinnedMessages,
        ResetAllNotifications,

        PrivacySettings,
        BlockedUsers,
        PrivacyPhone,
        PrivacyLastSeen,
        PrivacyForwards,
        PrivacyCalls,
        PrivacyGroupsAndChannels,
        PrivacyPasscode,
        Sessions,
        PrivacySyncContacts,
        PrivacySuggestContacts,
        Devices,

        DataSettings,
        DataUsage,
        StorageUsage,
        KeepMedia,
        ClearMediaCache,
        LocalDatabase,
        NetworkUsage,
        AutomaticMediaDownload,
        WhenUsingMobileData,
        WhenConnectedOnWiFi,
        WhenRoaming,
        ResetAutomaticMediaDownload,
        AutoplayMedia,
        AutoplayGIF,
        AutoplayVideo,
        Streaming,
        EnableStreaming,
        DataCalls,
        DataVoipUseLessData,

        ChatSettings,
        TextSizeHeader,
        ChatBackground,
        ChatSetColor,
        ResetChatBackgrounds,
        AutoNightTheme,
        ColorTheme,
        ChromeCustomTabs,
        DirectShare,
        EnableAnimations,
        RaiseToSpeak,
        SendByEnter,
        SaveToGallerySettings,
        DistanceUnits,

        AccDescrStickers,
        SuggestStickers,
        FeaturedStickers,

        Language,

        AskAQuestion,
        TermsOfService,
        PrivacyPolicy,

        ChatFolders
    }

}
