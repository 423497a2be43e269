/*
 * Builds the chats tab's list from the account's MessagesController: its dialogs and dialogFilters
 * are read from it and loaded on create, and updateRows copies the dialogs that pass the selected
 * folder into shownDialogs, the adapter's only source besides the promo flag. Reloads arrive as
 * the dialogsNeedReload notification, which rebuilds the rows, and the OnDialogFiltersUpdated
 * event, which rebuilds the tabs and the rows. Tab positions map to dialogFilters indexes shifted
 * by one, since tab 0 is All chats. Dialog rows are placed after promoRows(), so every
 * position-to-index step subtracts it.
 */
package com.mimezo.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimezo.messenger.LocaleController;
import com.mimezo.messenger.R;
import com.mimezo.net.extensions.ChatKtKt;
import com.mimezo.net.schema.Chat;
import com.mimezo.net.schema.DialogItem;
import com.mimezo.net.schema.UserItem;
import com.mimezo.clicks.Theme;
import com.mimezo.components.BaseView;
import com.mimezo.events2.Event;
import com.mimezo.events2.EventBus;
import com.mimezo.events2.EventReceiver;
import com.mimezo.events2.OnDialogFiltersUpdated;
import com.mimezo.tasks2.FilterData;
import com.mimezo.tasks2.FilterHolder;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.ChatItem;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.ui.Components.RecyclerListView;
import com.mimezo.ui.Components.UndoView;
import com.mimezo.ui.framework.navigation.AppNavigationBaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The chat list, the chats tab (app 1) of the main screen: the account's dialogs as the server
 * gives them (MessagesController.loadDialogs), each row with the chat's title, its last message,
 * the time of it and the unread count; a loading state until the first answer, an empty state when
 * there are no chats, the promoted-chat row while the debug menu's promo is set, and the undo bar.
 * A tap opens the chat. With chat folders, a tab strip over the list picks "All chats" or one
 * folder, whose chats alone the list then shows.
 */
public class DialogsActivity extends AppNavigationBaseFragment implements NotificationCenter.NotificationCenterDelegate, EventReceiver {

    private RecyclerListView listView;
    /**
     * Stays null until createView, which is what updateRows checks before touching any view.
     */
    private ListAdapter adapter;
    private View progressView;
    private TextView emptyView;
    private UndoView undoView;
    /** The folder tabs: "All chats", then the account's folders; hidden while it has none. */
    private BaseView filterTabs;
    /** The folder whose chats the list shows; null for all chats. */
    private FilterData selectedFilter;
    /** The rows: the dialogs shown, after the promo row while there is one. */
    private final ArrayList<DialogItem> shownDialogs = new ArrayList<>();

    public DialogsActivity() {
        this(null);
    }

    /** The arguments of the main screen: "afterSignup" and the login flow's "flow_id". */
    public DialogsActivity(Bundle args) {
        super(args, 1);
    }

    @Override
    public boolean onFragmentCreate() {
        // A false from the base class stops creation before any observer is registered, so nothing
        // needs removing.
        if (!super.onFragmentCreate()) {
            return false;
        }
        getNotificationCenter().addObserver(this, NotificationCenter.dialogsNeedReload);
        // Both registrations are paired with the removals in onFragmentDestroy, which use the same
        // keys.
        EventBus.getInstance(currentAccount).subscribe(this, OnDialogFiltersUpdated.INSTANCE);
        MessagesController messagesController = getMessagesController();
        // Folders are requested on every creation, while the first page of dialogs is requested
        // only while dialogsLoaded is false, so a screen made again reuses the list already
        // loaded.
        messagesController.loadDialogFilters();
        if (!messagesController.dialogsLoaded) {
            messagesController.loadDialogs(0, 0, 100, false, null);
        }
        return true;
    }

    @Override
    public void onFragmentDestroy() {
        getNotificationCenter().removeObserver(this, NotificationCenter.dialogsNeedReload);
        EventBus.getInstance(currentAccount).unsubscribe(this, OnDialogFiltersUpdated.INSTANCE);
        super.onFragmentDestroy();
    }

    @Override
    public View createView(Context context) {
        actionBar.setTitle(LocaleController.getString("NavChats", R.string.NavChats));
        actionBar.setBackgroundColor(getThemedColor("app_surface"));
        actionBar.setTitleColor(getThemedColor("app_onSurface"));
        // The action bar is added to this screen's frame by hand, as its last child, so it draws
        // above the list, the tab strip and the states.
        actionBar.setAddToContainer(false);

        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(getThemedColor("app_background"));
        fragmentView = frameLayout;

        listView = new RecyclerListView(context);
        listView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        listView.setAdapter(adapter = new ListAdapter(context));
        // Taps on the promo row are ignored; with a promo row, position 3 opens shownDialogs index
        // 2.
        listView.setOnItemClickListener((view, position) -> {
            if (position >= promoRows()) {
                openDialog(shownDialogs.get(position - promoRows()));
            }
        });
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                onListScrolled(recyclerView, dx, dy);
            }
        });
        // The list starts below the action bar; updateFilterTabs adds a top padding for the tab
        // strip.
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.TOP, 0, ActionBar.getCurrentActionBarHeightDp(), 0, 0));

        emptyView = new TextView(context);
        emptyView.setText(LocaleController.getString("NoChats", R.string.NoChats));
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        emptyView.setTextColor(getThemedColor("app_onSurfaceVariant"));
        emptyView.setGravity(Gravity.CENTER);
        frameLayout.addView(emptyView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        progressView = new ProgressBar(context);
        frameLayout.addView(progressView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));

        // The strip sits at the same top offset as the list, over its padding, 44 dp high.
        filterTabs = new BaseView(context, null);
        filterTabs.drawIndicator = true;
        filterTabs.indicatorHeight = AndroidUtilities.dp(2);
        filterTabs.setBackgroundColor(getThemedColor("app_surface"));
        filterTabs.setColors(getThemedColor("app_primary"), getThemedColor("app_primary"), getThemedColor("app_onSurfaceVariant"), getThemedColor("app_surface2"));
        // Tab 0 is All chats; tab n selects dialogFilters index n - 1. A holder whose filter is
        // not FilterData also leaves selectedFilter null, so its tab lists all chats.
        filterTabs.onTabSelected = position -> {
            FilterHolder holder = position > 0 ? getMessagesController().dialogFilters.get(position - 1) : null;
            selectedFilter = holder != null && holder.filter instanceof FilterData ? (FilterData) holder.filter : null;
            updateRows();
        };
        frameLayout.addView(filterTabs, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 44, Gravity.TOP, 0, ActionBar.getCurrentActionBarHeightDp(), 0, 0));
        frameLayout.addView(actionBar, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        // Called only after listView exists, since updateFilterTabs sets its padding.
        updateFilterTabs();
        // A view made again gets a fresh undo bar from getUndoView, not one attached to the old
        // view.
        undoView = null;
        // The first call that reaches the adapter, setting the loading and empty states for the
        // data already held.
        updateRows();
        return fragmentView;
    }

    /** The screen's undo bar, added over its view on first use; null before the view exists. */
    public UndoView getUndoView() {
        // Built lazily and added at the bottom with 8 dp side and bottom margins; fragmentView is
        // the FrameLayout made in createView.
        if (undoView == null && fragmentView instanceof FrameLayout) {
            undoView = new UndoView(fragmentView.getContext());
            ((FrameLayout) fragmentView).addView(undoView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT, 8, 0, 8, 8));
        }
        return undoView;
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (id == NotificationCenter.dialogsNeedReload) {
            // The whole list is rebuilt from MessagesController; no single row is updated.
            updateRows();
        }
    }

    /** The folders changed: the tabs are made again, the chosen folder kept while it is still there. */
    @Override
    public void onEvent(Event event) {
        if (event instanceof OnDialogFiltersUpdated) {
            updateFilterTabs();
            updateRows();
        }
    }

    private void updateFilterTabs() {
        // The event can arrive before createView; the strip is then built in createView instead.
        if (filterTabs == null) {
            return;
        }
        ArrayList<FilterHolder> filters = getMessagesController().dialogFilters;
        // The tabs are rebuilt from scratch each time, so tab positions always match the current
        // folder list.
        filterTabs.removeAllViews();
        filterTabs.addTab(0, LocaleController.getString("FilterAllChats", R.string.FilterAllChats), null);
        int selected = 0;
        FilterData stillThere = null;
        for (int i = 0; i < filters.size(); i++) {
            FilterData filter = filters.get(i).filter instanceof FilterData ? (FilterData) filters.get(i).filter : null;
            filterTabs.addTab(i + 1, filter != null ? filter.name : "", null);
            // Folders are matched by id, so an updated object for the same folder keeps the
            // choice; when no id matches, selectedFilter becomes null and tab 0 is selected.
            if (filter != null && selectedFilter != null && filter.id == selectedFilter.id) {
                selected = i + 1;
                stillThere = filter;
            }
        }
        selectedFilter = stillThere;
        filterTabs.selectTab(selected);
        // The strip shows only while at least one folder exists; the 44 dp padding matches its
        // height, and clipToPadding false lets rows scroll up under it.
        boolean shown = !filters.isEmpty();
        filterTabs.setVisibility(shown ? View.VISIBLE : View.GONE);
        listView.setPadding(0, shown ? AndroidUtilities.dp(44) : 0, 0, 0);
        listView.setClipToPadding(false);
    }

    /** One row for the promoted chat while the debug menu's promo is set. */
    private int promoRows() {
        // Every position used by the list and its click handler is offset by this count.
        return getMessagesController().debugDialogPromo ? 1 : 0;
    }

    private void updateRows() {
        MessagesController messagesController = getMessagesController();
        shownDialogs.clear();
        // With no folder chosen every dialog is kept; otherwise the folder's includes decides, in
        // MessagesController's order.
        for (DialogItem dialog : messagesController.dialogs) {
            if (selectedFilter == null || selectedFilter.includes(messagesController, dialog)) {
                shownDialogs.add(dialog);
            }
        }
        // Before createView only shownDialogs is refreshed, since the views do not exist yet.
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        // Loading lasts until dialogsLoaded turns true; the empty text needs loading done, no
        // dialog rows and no promo row.
        boolean loading = !messagesController.dialogsLoaded;
        progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(!loading && shownDialogs.isEmpty() && promoRows() == 0 ? View.VISIBLE : View.GONE);
    }

    /** Opens the dialog's chat when the account may open it. */
    private void openDialog(DialogItem dialog) {
        long dialogId = ChatItem.getPeerId(dialog.getPeer());
        Bundle args = new Bundle();
        // Positive ids are users, negative ones chats, passed with the sign removed: -42 opens
        // chat_id 42.
        if (dialogId > 0) {
            args.putLong("user_id", dialogId);
        } else {
            args.putLong("chat_id", -dialogId);
        }
        if (getMessagesController().checkCanOpenChat(args, this)) {
            presentFragment(new ChatActivity(args));
        }
    }

    /** The name a dialog shows: the user's full name, or the chat's title. */
    public static String getDialogTitle(MessagesController messagesController, long dialogId) {
        if (dialogId > 0) {
            UserItem user = messagesController.getUser(dialogId);
            // An unknown user gives an empty name rather than null.
            if (user == null) {
                return "";
            }
            String first = user.getFirstName() != null ? user.getFirstName() : "";
            String last = user.getLastName() != null ? user.getLastName() : "";
            // Missing parts count as empty, and trim drops the space left by a missing first or
            // last name.
            return (first + " " + last).trim();
        }
        Chat chat = messagesController.getChat(-dialogId);
        // The same for a chat: a missing chat or title gives an empty string.
        String title = chat != null ? ChatKtKt.getTitle(chat) : null;
        return title != null ? title : "";
    }

    /** Today's messages show their time, older ones their date. */
    static String formatTime(int date) {
        // Seconds to milliseconds in long arithmetic; an int product would overflow for any value
        // past about 2,147,483 seconds.
        long millis = date * 1000L;
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Today means the same calendar day in the default time zone, compared as yyyyMMdd
        // strings; Locale.US keeps the digits ASCII.
        boolean today = day.format(new Date(millis)).equals(day.format(new Date()));
        return new SimpleDateFormat(today ? "HH:mm" : "dd.MM.yy", Locale.US).format(new Date(millis));
    }

    /** A dialog's row: title and time on the first line, the last message and the unread count on the second. */
    public static class DialogRow extends LinearLayout {

        public final TextView titleView;
        public final TextView timeView;
        public final TextView messageView;
        public final TextView unreadView;

        public DialogRow(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(10), AndroidUtilities.dp(16), AndroidUtilities.dp(10));

            LinearLayout top = new LinearLayout(context);
            titleView = new TextView(context);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            titleView.setTextColor(Theme.getColor("app_onSurface"));
            titleView.setSingleLine(true);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            // Width 0 with weight 1 gives the title all the room the time leaves, so a long title
            // is cut with an ellipsis instead of pushing the time out.
            top.addView(titleView, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));
            timeView = new TextView(context);
            timeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            timeView.setTextColor(Theme.getColor("app_onSurfaceVariant"));
            top.addView(timeView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
            addView(top, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

            LinearLayout bottom = new LinearLayout(context);
            messageView = new TextView(context);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            messageView.setTextColor(Theme.getColor("app_onSurfaceVariant"));
            messageView.setSingleLine(true);
            messageView.setEllipsize(TextUtils.TruncateAt.END);
            bottom.addView(messageView, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));
            unreadView = new TextView(context);
            unreadView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            unreadView.setTextColor(Theme.getColor("app_onPrimary"));
            unreadView.setGravity(Gravity.CENTER);
            unreadView.setPadding(AndroidUtilities.dp(6), 0, AndroidUtilities.dp(6), 0);
            unreadView.setBackground(Theme.createRoundRectDrawable(AndroidUtilities.dp(10), Theme.getColor("app_primary")));
            bottom.addView(unreadView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
            addView(bottom, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        }

        public void setDialog(MessagesController messagesController, DialogItem dialog) {
            long dialogId = ChatItem.getPeerId(dialog.getPeer());
            titleView.setText(getDialogTitle(messagesController, dialogId));
            // The last message comes from dialogMessage by dialog id; without one, the message and
            // time stay empty.
            ChatItem message = messagesController.dialogMessage.get(dialogId);
            messageView.setText(message != null ? message.getMessageText() : "");
            timeView.setText(message != null ? formatTime(message.getDate()) : "");
            unreadView.setText(String.valueOf(dialog.getUnreadCount()));
            unreadView.setVisibility(dialog.getUnreadCount() > 0 ? VISIBLE : GONE);
        }
    }

    private class ListAdapter extends RecyclerListView.SelectionAdapter {

        private final Context context;

        ListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            // Only dialog rows, type 0, are reported enabled; the promo row is type 1.
            return holder.getItemViewType() == 0;
        }

        @Override
        public int getItemCount() {
            // Must agree with getItemViewType and onBindViewHolder, which both subtract
            // promoRows() for dialog positions.
            return promoRows() + shownDialogs.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position < promoRows() ? 1 : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Both view types use a DialogRow; the promo row differs only in what onBindViewHolder
            // puts in it.
            DialogRow row = new DialogRow(context);
            row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerListView.Holder(row);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DialogRow row = (DialogRow) holder.itemView;
            // The promo row clears the time and hides the badge explicitly, since a recycled row
            // may still hold a dialog's values.
            if (getItemViewType(position) == 1) {
                row.titleView.setText(LocaleController.getString("DialogPromo", R.string.DialogPromo));
                row.messageView.setText(LocaleController.getString("DialogPromoInfo", R.string.DialogPromoInfo));
                row.timeView.setText("");
                row.unreadView.setVisibility(View.GONE);
            } else {
                row.setDialog(getMessagesController(), shownDialogs.get(position - promoRows()));
            }
        }
    }
}
