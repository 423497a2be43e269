/*
 * A RecyclerView adapter that runs in one of two modes, fixed by the constructor used. In mode 0
 * it holds a fixed table of settings search entries, each with a command, an icon, a title and up
 * to two parent titles. The rows shown are the SearchMatch list in visibleRows, and each match's
 * index points into that table. In mode 1 it lists the chats in data, finds each peer through
 * MessagesController and ticks those in the fragment's selection set. Several fields mean
 * different things per mode, so every override switches on mode before casting them.
 */
package com.mimezo.settings2;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;

import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.collections.EmptyList;
import com.mimezo.collections.GestureExclusionRects;
import com.mimezo.collections.ListUtils;
import com.mimezo.common.SelectionSet;
import com.mimezo.core2.SynchronizedLazy;
import com.mimezo.dialogfilters.DialogFilterEntry;
import com.mimezo.dialogfilters.FilterEditFragment;
import com.mimezo.login.ItemClickHandler;
import com.mimezo.messenger.R;
import com.mimezo.placeholder2.IconRow;
import com.mimezo.placeholder2.IconSubtitleRow;
import com.mimezo.placeholder2.SettingsRowView;
import androidx.recyclerview.widget.RecyclerView;
import com.mimezo.recycler.ViewHolder;
import com.mimezo.search.SearchMatch;
import com.mimezo.support.Strings2;
import com.mimezo.tasks.CheckRowViewHolder;
import com.mimezo.tasks.SelectableItems;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.text.VerticalImageSpan;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.ui.rows.CheckTwoLineRowView;

import java.util.ArrayList;
import java.util.List;

public final class SettingsAdapter extends RecyclerView.Adapter implements SelectableItems {

    // 0: settings search results, 1: chats of a dialog filter
    public final int mode;
    /**
     * Created only by the mode 0 constructor, from the items list; left null in mode 1.
     */
    public io.sentry.internal.debugmeta.c listHelper;
    /**
     * Mode 0: the full table of SearchResult entries, never filtered, which SearchMatch.index
     * refers to. Mode 1: an empty list the shown code does not read.
     */
    public ArrayList items;
    /**
     * Mode 0 only: an ArrayList of SearchMatch that decides which entries are shown and in what
     * order. It stays null in mode 1, where nothing reads it.
     */
    public Object visibleRows;
    /**
     * A Theme in mode 0 and a MessagesController in mode 1; each use casts it according to mode.
     */
    public final Object owner;
    /**
     * Mode 1 only: a List of DialogFilterEntry, one per row.
     */
    public Object data;
    /**
     * Mode 0: null until the first level 3 row binds, then a VerticalImageSpan holding the tinted
     * chevron, reused for later rows. Mode 1: the FilterEditFragment.
     */
    public Object cache;

    /**
     * Builds the search mode: the whole entry table is created here, and no row is visible until
     * visibleRows is filled.
     */
    public SettingsAdapter(Theme theme) {
        this.mode = 0;
        this.owner = theme;
        // Level 1 entries carry only their own title, level 2 adds one parent title and level 3
        // adds a parent and a sub-parent. An entry's position in this array is the index a
        // SearchMatch stores, so inserting an entry shifts every later index. Every label is
        // looked up once, here.
        SearchResult[] result = new SearchResult[]{
                new SearchResultLevel1(Command.EditName, R.drawable.ic_edit_pen_1_square_24, Strings2.get(R.string.EditName)),
                new SearchResultLevel1(Command.ChangePhoneNumber, R.drawable.ic_call_default_24, Strings2.get(R.string.ChangePhoneNumber)),
                new SearchResultLevel1(Command.AddAnotherAccount, R.drawable.ic_add_default_24, Strings2.get(R.string.AddAnotherAccount)),
                new SearchResultLevel1(Command.UserBio, R.drawable.ic_info_24, Strings2.get(R.string.UserBio)),

                new SearchResultLevel1(Command.NotificationsAndSounds, R.drawable.ic_notification_default_24, Strings2.get(R.string.NotificationsAndSounds)),
                new SearchResultLevel2(Command.NotificationsPrivateChats, R.drawable.ic_notification_default_24, Strings2.get(R.string.NotificationsPrivateChats), Strings2.get(R.string.NotificationsAndSounds)),
                new SearchResultLevel2(Command.NotificationsGroups, R.drawable.ic_notification_default_24, Strings2.get(R.string.NotificationsGroups), Strings2.get(R.string.NotificationsAndSounds)),
                new SearchResultLevel2(Command.NotificationsChannels, R.drawable.ic_notification_default_24, Strings2.get(R.string.NotificationsChannels), Strings2.get(R.string.NotificationsAndSounds)),
                new SearchResultLevel2(Command.VoipNotificationSettings, R.drawable.ic_notification_default_24, Strings2.get(R.string.VoipNotificationSettings), Strings2.get(R.string.NotificationsAndSounds)),
                new SearchResultLevel2(Command.BadgeCounter, R.drawable.ic_notification_default_24, Strings2.get(R.string.BadgeNumber), Strings2.get(R.string.NotificationsAndSounds)),
                new SearchResultLevel2(Command.InAppNotifications, R.drawable.ic_notification_default_24, Strings2.get(R.string.InAppNotifications), Strings2.get(R.string.NotificationsAndSounds)),
                new SearchResultLevel2(Command.ContactJoined, R.drawable.ic_notification_default_24, Strings2.getFormatted(R.string.ContactJoined, Strings2.getLocale()), Strings2.get(R.string.NotificationsAndSounds)),
                new SearchResultLevel2(Command.PinnedMessages, R.drawable.ic_notification_default_24, Strings2.get(R.string.PinnedMessages), Strings2.get(R.string.NotificationsAndSounds)),
                new SearchResultLevel2(Command.ResetAllNotifications, R.drawable.ic_notification_default_24, Strings2.get(R.string.ResetAllNotifications), Strings2.get(R.string.NotificationsAndSounds)),

                new SearchResultLevel1(Command.PrivacySettings, R.drawable.ic_lock_close_rounded_24, Strings2.get(R.string.PrivacySettings)),
                new SearchResultLevel2(Command.BlockedUsers, R.drawable.ic_lock_close_rounded_24, Strings2.get(R.string.BlockedUsers), Strings2.get(R.string.PrivacySettings)),
                new SearchResultLevel2(Command.PrivacyPhone, R.drawable.ic_lock_close_rounded_24, Strings2.get(R.string.PrivacyPhone), Strings2.get(R.string.PrivacySettings)),
                new SearchResultLevel2(Command.PrivacyLastSeen, R.drawable.ic_lock_close_rounded_24, Strings2.get(R.string.PrivacyLastSeen), Strings2.get(R.string.PrivacySettings)),
                new SearchResultLevel2(Command.PrivacyForwards, R.drawable.ic_lock_close_rounded_24, Strings2.get(R.string.PrivacyForwards), Strings2.get(R.string.PrivacySettings)),
                new SearchResultLevel2(Command.PrivacyCalls, R.drawable.ic_lock_close_rounded_24, Strings2.get(R.string.Calls), Strings2.get(R.string.PrivacySettings)),
                new SearchResultLevel2(Command.PrivacyGroupsAndChannels, R.drawable.ic_lock_close_rounded_24, Strings2.get(R.string.GroupsAndChannels), Strings2.get(R.string.PrivacySettings)),
                new SearchResultLevel2(Command.PrivacyPasscode, R.drawable.ic_lock_close_rounded_24, Strings2.get(R.string.PasscodeLock), Strings2.get(R.string.PrivacySettings)),
                new SearchResultLevel1(Command.Sessions, R.drawable.ic_lock_close_rounded_24, Strings2.get(R.string.SessionsTitle)),
                new SearchResultLevel2(Command.PrivacySyncContacts, R.drawable.ic_lock_close_rounded_24, Strings2.get(R.string.SyncContacts), Strings2.get(R.string.PrivacySettings)),
                new SearchResultLevel2(Command.PrivacySuggestContacts, R.drawable.ic_lock_close_rounded_24, Strings2.get(R.string.SuggestContacts), Strings2.get(R.string.PrivacySettings)),
                new SearchResultLevel1(Command.Devices, R.drawable.ic_lock_close_rounded_24, Strings2.get(R.string.Devices)),


                new SearchResultLevel1(Command.DataSettings, R.drawable.ic_external_storage_rounded_24, Strings2.get(R.string.DataSettings)),
                new SearchResultLevel2(Command.DataUsage, R.drawable.ic_external_storage_rounded_24, Strings2.get(R.string.DataUsage), Strings2.get(R.string.DataSettings)),
                new SearchResultLevel2(Command.StorageUsage, R.drawable.ic_external_storage_rounded_24, Strings2.get(R.string.StorageUsage), Strings2.get(R.string.DataSettings)),
                new SearchResultLevel3(Command.KeepMedia, R.drawable.ic_external_storage_rounded_24, Strings2.get(R.string.KeepMedia), Strings2.get(R.string.DataSettings), Strings2.get(R.string.StorageUsage)),
                new SearchResultLevel3(Command.ClearMediaCache, R.drawable.ic_external_storage_rounded_24, Strings2.get(R.string.ClearMediaCache), Strings2.get(R.string.DataSettings), Strings2.get(R.string.StorageUsage)),
                new SearchResultLevel3(Command.LocalDatabase, R.drawable.ic_external_storage_rounded_24, Strings2.get(R.string.LocalDatabase), Strings2.get(R.string.DataSettings), Strings2.get(R.string.StorageUsage)),
                new SearchResultLevel2(Command.NetworkUsage, R.drawable.ic_external_storage_rounded_24, Strings2.get(R.string.NetworkUsage), Strings2.get(R.string.DataSettings)),
                new SearchResultLevel2(Command.AutomaticMediaDownload, R.drawable.ic_external_storage_rounded_24, Strings2.get(R.string.AutomaticMediaDownload), Strings2.get(R.string.DataSettings)),
                new SearchResultLevel2(Command.WhenUsingMobileData, R.drawable.ic_external_storage_rounded_24, Strings2.get(R.string.WhenUsingMobileData), Strings2.get(R.string.DataSettings)),
                new SearchResultLevel2(Command.WhenConnectedOnWiFi, R.drawable.ic_external_storage_rounded_24, Strings2.get(R.string.WhenConnectedOnWiFi), Strings2.get(R.string.DataSettings)),
                new SearchResultLevel2(Command.WhenRoaming, R.drawable.ic_external_storage_rounded_24, Strings2.get(R.string.WhenRoaming), Strings2.get(R.string.DataSettings)),
                new SearchResultLevel2(Command.ResetAutomaticMediaDownload, R.drawable.ic_external_storage_rounded_24, Strings2.get(R.string.ResetAutomaticMediaDownload), Strings2.get(R.string.DataSettings)),
                new SearchResultLevel2(Command.AutoplayMedia, R.drawable.ic_external_storage_rounded_24, Strings2.get(R.string.AutoplayMedia), Strings2.get(R.string.DataSettings)),
                new SearchResultLevel2(Command.AutoplayGIF, R.drawable.ic_external_storage_rounded_24, Strings2.get(R.string.AutoplayGIF), Strings2.get(R.string.DataSettings)),
                new SearchResultLevel2(Command.AutoplayVideo, R.drawable.ic_external_storage_rounded_24, Strings2.get(R.string.AutoplayVideo), Strings2.get(R.string.DataSettings)),
                new SearchResultLevel2(Command.Streaming, R.drawable.ic_external_storage_rounded_24, Strings2.get(R.string.Streaming), Strings2.get(R.string.DataSettings)),
                new SearchResultLevel2(Command.EnableStreaming, R.drawable.ic_external_storage_rounded_24, Strings2.get(R.string.EnableStreaming), Strings2.get(R.string.DataSettings)),
                new SearchResultLevel2(Command.DataCalls, R.drawable.ic_external_storage_rounded_24, Strings2.get(R.string.Calls), Strings2.get(R.string.DataSettings)),
                new SearchResultLevel2(Command.DataVoipUseLessData, R.drawable.ic_external_storage_rounded_24, Strings2.get(R.string.VoipUseLessData), Strings2.get(R.string.DataSettings)),

                new SearchResultLevel1(Command.ChatSettings, R.drawable.ic_palette_24, Strings2.get(R.string.ChatSettings)),
                new SearchResultLevel2(Command.TextSizeHeader, R.drawable.ic_palette_24, Strings2.get(R.string.TextSizeHeader), Strings2.get(R.string.ChatSettings)),
                new SearchResultLevel2(Command.ChatBackground, R.drawable.ic_palette_24, Strings2.get(R.string.ChatBackground), Strings2.get(R.string.ChatSettings)),
                new SearchResultLevel3(Command.ChatSetColor, R.drawable.ic_palette_24, Strings2.get(R.string.SetColor), Strings2.get(R.string.ChatSettings), Strings2.get(R.string.ChatBackground)),
                new SearchResultLevel3(Command.ResetChatBackgrounds, R.drawable.ic_palette_24, Strings2.get(R.string.ResetChatBackgrounds), Strings2.get(R.string.ChatSettings), Strings2.get(R.string.ChatBackground)),
                new SearchResultLevel2(Command.AutoNightTheme, R.drawable.ic_palette_24, Strings2.get(R.string.AutoNightTheme), Strings2.get(R.string.ChatSettings)),
                new SearchResultLevel2(Command.ColorTheme, R.drawable.ic_palette_24, Strings2.get(R.string.ColorTheme), Strings2.get(R.string.ChatSettings)),
                new SearchResultLevel2(Command.ChromeCustomTabs, R.drawable.ic_palette_24, Strings2.get(R.string.ChromeCustomTabs), Strings2.get(R.string.ChatSettings)),
                new SearchResultLevel2(Command.DirectShare, R.drawable.ic_palette_24, Strings2.get(R.string.DirectShare), Strings2.get(R.string.ChatSettings)),
                new SearchResultLevel2(Command.EnableAnimations, R.drawable.ic_palette_24, Strings2.get(R.string.EnableAnimations), Strings2.get(R.string.ChatSettings)),
                new SearchResultLevel2(Command.RaiseToSpeak, R.drawable.ic_palette_24, Strings2.get(R.string.RaiseToSpeak), Strings2.get(R.string.ChatSettings)),
                new SearchResultLevel2(Command.SendByEnter, R.drawable.ic_palette_24, Strings2.get(R.string.SendByEnter), Strings2.get(R.string.ChatSettings)),
                new SearchResultLevel2(Command.SaveToGallerySettings, R.drawable.ic_palette_24, Strings2.get(R.string.SaveToGallerySettings), Strings2.get(R.string.ChatSettings)),
                new SearchResultLevel2(Command.DistanceUnits, R.drawable.ic_palette_24, Strings2.get(R.string.DistanceUnits), Strings2.get(R.string.ChatSettings)),
                new SearchResultLevel2(Command.AccDescrStickers, R.drawable.ic_sticker_24, Strings2.get(R.string.AccDescrStickers), Strings2.get(R.string.StickersAndEmoji)),
                new SearchResultLevel3(Command.SuggestStickers, R.drawable.ic_sticker_24, Strings2.get(R.string.SuggestStickers), Strings2.get(R.string.StickersAndEmoji), Strings2.get(R.string.AccDescrStickers)),
                new SearchResultLevel3(Command.FeaturedStickers, R.drawable.ic_sticker_24, Strings2.get(R.string.FeaturedStickers), Strings2.get(R.string.StickersAndEmoji), Strings2.get(R.string.AccDescrStickers)),

                new SearchResultLevel1(Command.Language, R.drawable.ic_language_default_24, Strings2.get(R.string.Language)),
                new SearchResultLevel1(Command.ChatFolders, R.drawable.ic_folder_default_rounded_24, Strings2.get(R.string.ChatFilters)),
                new SearchResultLevel2(Command.AskAQuestion, R.drawable.ic_question_default_24, Strings2.get(R.string.AskAQuestion), Strings2.get(R.string.SettingsHelp)),
                new SearchResultLevel2(Command.TermsOfService, R.drawable.ic_file_doc_rounded_24, Strings2.get(R.string.TermsOfService), Strings2.get(R.string.SettingsHelp)),
                new SearchResultLevel2(Command.PrivacyPolicy, R.drawable.ic_shield_default_24, Strings2.get(R.string.PrivacyPolicy), Strings2.get(R.string.SettingsHelp))
        };

        this.items = GestureExclusionRects.arrayListOf(result);

        // Built from the same list instance that items now refers to.
        this.listHelper = new io.sentry.internal.debugmeta.c(this.items);

        // Starting empty makes getItemCount return 0 until matches are supplied.
        this.visibleRows = new ArrayList();
    }

    /**
     * Builds the chat-list mode. The fragment gives the row theme, the subtitle text and the
     * selection, and the controller resolves peer ids.
     */
    public SettingsAdapter(FilterEditFragment filterEditFragment, MessagesController messagesController) {
        this.mode = 1;

        this.cache = filterEditFragment;

        this.owner = messagesController;

        this.items = new ArrayList();


        // Starting with the empty list lets getItemCount return 0 before any chats are supplied.
        this.data = EmptyList.INSTANCE;
    }

    /**
     * Fills a recycled row. Mode 0 maps position to match, then match to entry. Mode 1 maps
     * position to a chat entry and its peer.
     */
    @Override
    public final void onBindViewHolder(final ViewHolder holder, final int position) {
        switch (this.mode) {
            case 0: {
                // Mode 0 holders always come from onCreateViewHolder as SearchViewHolder.
                View v = ((SearchViewHolder) holder).itemView;
                // Any exception while binding a search row is swallowed, which leaves the row's
                // views as they were.
                try {
                    ArrayList visibleRows = (ArrayList) this.visibleRows;
                    // Position selects a match, and the match's index selects the entry. If
                    // visibleRows holds matches with index 4 then 0, position 0 binds
                    // NotificationsAndSounds and position 1 binds EditName.
                    Object get = visibleRows.get(position);
                    SearchMatch searchMatch = (SearchMatch) get;
                    ArrayList arrayList = this.items;
                    Object item = arrayList.get(searchMatch.index);
                    SearchResult result = (SearchResult) item;
                    // The title comes from a SynchronizedLazy wrapping an ItemClickHandler built
                    // from this entry, this adapter and the match. Its value is cast to
                    // SpannableStringBuilder, and a mismatch throws into the catch above.
                    Object safeLazy = new SynchronizedLazy(new ItemClickHandler(result, this, searchMatch, 1));
                    // The view id becomes the ordinal of the entry's command, so reordering the
                    // Command enum changes these ids.
                    v.setId(result.getId().ordinal());

                    // IconRow is made for view type 1 and shows only an icon and a title.
                    if (v instanceof IconRow) {
                        IconRow rowView = (IconRow) v;
                        int drawableResId = result.getResId();
                        SpannableStringBuilder title = (SpannableStringBuilder) ((SynchronizedLazy) safeLazy).getValue();

                        rowView.icon.setImageResource(drawableResId);
                        rowView.titleView.setText(title);
                    } else if (v instanceof IconSubtitleRow) {

                        // A level 2 entry's single parent title becomes the subtitle.
                        if (result instanceof SearchResultLevel2) {
                            IconSubtitleRow rowView = (IconSubtitleRow) v;
                            int drawableResId = ((SearchResultLevel2) result).resId;
                            SpannableStringBuilder title = (SpannableStringBuilder) ((SynchronizedLazy) safeLazy).getValue();
                            String second = ((SearchResultLevel2) result).second;
                            rowView.icon.setImageResource(drawableResId);
                            rowView.titleView.setText(title);
                            rowView.subtitleView.setText(second);
                        } else if (result instanceof SearchResultLevel3) {
                            // A level 3 subtitle reads "parent > sub-parent", with the '>' drawn
                            // as a chevron image when one is available.
                            SpannableStringBuilder subTitleSpan = new SpannableStringBuilder();
                            subTitleSpan.append(((SearchResultLevel3) result).second);
                            subTitleSpan.append(" > ");
                            // The chevron span is built only once and kept in cache for later
                            // rows.
                            if (this.cache == null) {
                                Drawable d = ((IconSubtitleRow) v).getContext().getResources().getDrawable(R.drawable.ic_arrow_chevron_small_right_8, null);
                                // mutate gives this drawable its own state, so the tint below does
                                // not change other users of the same resource.
                                if (d != null)
                                    d = d.mutate();

                                if (d != null) {
                                    // An image span draws using the drawable's bounds, so these
                                    // are set to its intrinsic size.
                                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                                    d.setColorFilter(new PorterDuffColorFilter(ThemeColors.getColor("app_onBackground", false), PorterDuff.Mode.MULTIPLY));
                                    // If the drawable could not be loaded, cache stays null, the
                                    // subtitle keeps the plain '>' and the load is tried again on
                                    // the next level 3 bind.
                                    cache = new VerticalImageSpan(0, d);
                                }
                            }

                            // In mode 0, cache holds only this span or null, so the cast holds.
                            VerticalImageSpan span = (VerticalImageSpan) this.cache;
                            if (span != null) {
                                Drawable drawable = span.getDrawable();
                                // The span covers the '>' character, which sits two places from
                                // the end. If the parent title has 5 characters, the text is 8
                                // long and the span covers index 6 to 7. Flag 33 is
                                // SPAN_EXCLUSIVE_EXCLUSIVE. Each row gets its own span around the
                                // shared drawable.
                                subTitleSpan.setSpan(new VerticalImageSpan(0, drawable), subTitleSpan.length() - 2, subTitleSpan.length() - 1, 33);
                            }
                            // The sub-parent is appended after the span is set, because the span
                            // offsets count back from the end of "parent > ".
                            subTitleSpan.append(((SearchResultLevel3) result).third);
                            IconSubtitleRow rowView = (IconSubtitleRow) v;
                            int drawableResId = ((SearchResultLevel3) result).resId;

                            SpannableStringBuilder title = (SpannableStringBuilder) ((SynchronizedLazy) safeLazy).getValue();
                            rowView.icon.setImageResource(drawableResId);
                            rowView.titleView.setText(title);
                            rowView.subtitleView.setText(subTitleSpan);
                        }
                    }

                } catch (Throwable t) {
                    // Silent catch
                }
                return;
            }
            default: {
                // A missing entry for this position leaves the row untouched.
                DialogFilterEntry obj = (DialogFilterEntry) ListUtils.getOrNull(position, (List) this.data);
                if (obj != null) {
                    long peerId = obj.peerId;
                    View v = holder.itemView;
                    CheckTwoLineRowView rowView = null;
                    // Only CheckTwoLineRowView rows are bound, and onCreateViewHolder creates that
                    // type in this mode.
                    if (v instanceof CheckTwoLineRowView) {
                        rowView = (CheckTwoLineRowView) v;
                    }
                    if (rowView != null) {
                        FilterEditFragment frag = (FilterEditFragment) this.cache;
                        MessagesController controller = (MessagesController) this.owner;

                        // If the peer is not found, the name and subtitle keep their old values,
                        // but the check state below is still set.
                        TlSerializable peer = controller.findPeer(peerId);
                        if (peer != null) {
                            rowView.bind(peer);
                            rowView.setSubtitle(frag.formatChatFilterNames(peer));
                        }

                        // The selection lives in the fragment, so ticks reflect its current state
                        // each time a row binds.
                        SelectionSet ss = (SelectionSet) frag.secondaryLazy;

                        // The id is boxed to Long, so selectedIds must hold Long values. An
                        // Integer with the same number would not match.
                        boolean isChecked = ((ArrayList) ss.selectedIds).contains(Long.valueOf(peerId));
                        rowView.icon.setChecked(isChecked, false);
                    }
                }
                return;
            }
        }
    }

    /**
     * Mode 0 creates a row type from the view type, which getItemViewType takes from the entry.
     * Mode 1 always creates a check row themed by the fragment.
     */
    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0: {
                SettingsRowView rowView = null;
                Theme theme = (Theme) this.owner;
                // View type 1 gives an IconRow. Type 2 and every other value give an
                // IconSubtitleRow.
                if (viewType != 1) {
                    if (viewType != 2) {
                        Context context = parent.getContext();
                        rowView = new IconSubtitleRow(context, theme);
                    } else {
                        Context context = parent.getContext();
                        rowView = new IconSubtitleRow(context, theme);
                    }
                } else {
                    Context context = parent.getContext();
                    rowView = new IconRow(context, theme);
                }
                return new SearchViewHolder(rowView);
            }
            // Mode 1 reads the theme from the fragment, not from owner, which holds the controller
            // here.
            default: {
                Context context = parent.getContext();
                FilterEditFragment frag = (FilterEditFragment) this.cache;
                Theme theme = frag.theme;
                CheckTwoLineRowView rowView = new CheckTwoLineRowView(context, theme);
                return new CheckRowViewHolder(rowView);
            }
        }
    }

    /**
     * Every row is enabled in both modes.
     */
    @Override
    public final boolean isItemEnabled(ViewHolder holder) {
        switch (this.mode) {
            case 0:
                return true;
            default:
                return true;
        }
    }

    /**
     * Mode 0 counts the visible matches, not the full table. Mode 1 counts the chat entries.
     */
    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return ((ArrayList) this.visibleRows).size();
            default:
                return ((List) this.data).size();
        }
    }

    /**
     * Mode 0 finds the entry through the same match-to-index path that binding uses and asks for
     * its type. Mode 1 keeps RecyclerView's default of 0, so all its rows share one type.
     */
    @Override
    public int getItemViewType(int position) {
        switch (this.mode) {
            case 0:
                return ((SearchResult) this.items.get(((SearchMatch) ((ArrayList) this.visibleRows).get(position)).index)).getType();
            default:
                return super.getItemViewType(position);
        }
    }
}
