/*
 * Lists the account's contacts as checkbox rows and gathers the ids tapped into selected, which
 * the floating button then hands on. onFragmentCreate subscribes to contact-change events,
 * createViewProvider fills contacts and builds the adapter, each tap toggles an id and refreshes
 * the button, and onNextPressed picks the next step by mode. Both the adapter and the click
 * listener read contacts by position, and the row binding, updateFab and onNextPressed all read
 * selected. The subscription lasts until onFragmentDestroy drops it.
 */
package com.mimezo.chatui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimezo.clicks.Theme;
import com.mimezo.createchat.GroupCreateFragment;
import com.mimezo.fragments.ViewFragment;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.messenger.ContactsController;
import com.mimezo.messenger.R;
import com.mimezo.messenger.eventbus.EventBus;
import com.mimezo.messenger.eventbus.OnContactsChanged;
import com.mimezo.net.TlMessage;
import com.mimezo.net.UserNamesKt;
import com.mimezo.net.schema.Channel;
import com.mimezo.net.schema.Chat;
import com.mimezo.net.schema.InputChannelItem;
import com.mimezo.net.schema.InputUser;
import com.mimezo.net.schema.InputUserItem;
import com.mimezo.net.schema.UserItem;
import com.mimezo.net.schema.channels.InviteToChannel;
import com.mimezo.overlay.SwitchableAction;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.ui.ActionBar.BackDrawable;
import com.mimezo.ui.Cells.CheckBoxCell;
import com.mimezo.ui.Components.FabMaterial3;
import com.mimezo.ui.framework.navigation.NavigationKt;
import com.mimezo.ui.framework.views.RecyclerListView;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.Unit;

/**
 * The member step of a new chat: the account's contacts, each picked or not. Arguments: "step" (0:
 * the members of a new group, who then name it; 2: the members of the chat "chatId", just
 * created) and "chatType" (of the new chat: 0 a group, 2 a channel, 5 a broadcast). A group needs
 * one member at least; a channel or broadcast adds those picked (channels.inviteToChannel) and
 * opens. With "chooseContactsOnly" (as ui.GroupCreateActivity, titled "customTitle") it only picks:
 * one contact at least, handed to the delegate, and closes.
 */
public class ChatStepFragment extends ViewFragment {
    /** Told the contacts picked in the chooseContactsOnly mode. */
    public interface ContactsPickedDelegate {
        /**
         * The users arrive in the order they were picked, because selected is a LinkedHashSet.
         */
        void didSelectUsers(ArrayList<UserItem> users, ChatStepFragment picker);
    }

    /** The picked contacts' user ids, in the order they were picked. */
    public final LinkedHashSet<Long> selected = new LinkedHashSet<>();
    /** The contacts listed, by user id. */
    private final ArrayList<Long> contacts = new ArrayList<>();
    /**
     * Stays null until createViewProvider runs, so contactsReceiver ignores events that come in
     * before the list exists.
     */
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private ContactsPickedDelegate delegate;
    /** The contacts list changed (they loaded): the list shows them anew. */
    private final EventBus.EventReceiver contactsReceiver = event -> {
        if (event instanceof OnContactsChanged && adapter != null) {
            // The whole list is rebuilt and positions may shift, so every row is rebound rather
            // than patched.
            loadContacts();
            adapter.notifyDataSetChanged();
        }
    };

    public ChatStepFragment(Bundle args, Theme theme) {
        super(args, theme);
    }

    /**
     * Bundle.getInt gives 0 when "step" is absent, so a missing argument behaves like the
     * new-group step.
     */
    private int getStep() {
        return arguments.getInt("step");
    }

    public void setDelegate(ContactsPickedDelegate delegate) {
        this.delegate = delegate;
    }

    /** The contacts load when not loaded this run yet; the list shows them as they come. */
    @Override
    public boolean onFragmentCreate() {
        ContactsController.getInstance(currentAccount).reloadContactsStatusesMaybe();
        // Paired with the unsubscribe in onFragmentDestroy, so the receiver stops with the screen.
        EventBus.getInstance(currentAccount).subscribe(contactsReceiver, OnContactsChanged.Companion);
        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        EventBus.getInstance(currentAccount).unsubscribe(contactsReceiver, OnContactsChanged.Companion);
        super.onFragmentDestroy();
    }

    /**
     * Expects every element to be a Contact. A contact whose user the messages controller cannot
     * return is skipped, so each listed row had a user to name when it was loaded.
     */
    private void loadContacts() {
        contacts.clear();
        for (Object contact : ContactsController.getInstance(currentAccount).getContacts()) {
            long userId = ((com.mimezo.net.schema.Contact) contact).getUserId();
            if (getMessagesController().getUser(userId) != null) {
                contacts.add(userId);
            }
        }
    }

    @Override
    public ActionBar createDialog(Context context) {
        ActionBar dialog = super.createDialog(context);
        String title = arguments.getString("customTitle");
        // Checked in order: customTitle, then Contacts in pick-only mode, then NewGroup for step
        // 0, otherwise AddMembers. For example, step 2 with neither flag gives AddMembers.
        dialog.setTitle(title != null ? title : getStringRes(arguments.getBoolean("chooseContactsOnly") ? R.string.Contacts
            : getStep() == 0 ? R.string.NewGroup : R.string.AddMembers));
        dialog.setBackButtonDrawable(new BackDrawable(false));
        dialog.setActionBarMenuOnItemClick(new SwitchableAction(id -> {
            // Only item id -1 closes the screen; any other id does nothing.
            if ((Integer) id == -1) {
                finishFragment();
            }
            return null;
        }));
        return dialog;
    }

    @Override
    public ViewProvider createViewProvider(Context context) {
        // Filled here so the adapter has rows before its first layout.
        loadContacts();
        FrameLayout root = new FrameLayout(context);
        RecyclerListView listView = new RecyclerListView(context, null);
        listView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                CheckBoxCell cell = new CheckBoxCell(parent.getContext(), 1, getResourceProvider());
                cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(56)));
                return new RecyclerListView.Holder(cell);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The check state comes from selected, so a recycled cell shows its current
                // contact's pick rather than the last one it held.
                long userId = contacts.get(position);
                UserItem user = getMessagesController().getUser(userId);
                ((CheckBoxCell) holder.itemView).setText(UserNamesKt.getFullName(user), "", selected.contains(userId), false);
            }

            @Override
            public int getItemCount() {
                return contacts.size();
            }
        };
        listView.setAdapter(adapter);
        // A tap picks the contact, another drops it.
        listView.setOnItemClickListener((RecyclerListView.OnItemClickListener) (view, position) -> {
            long userId = contacts.get(position);
            // remove returns false when the id is absent, so one call both tests and drops it.
            // Tapping user 7 twice adds it and then removes it.
            if (!selected.remove(userId)) {
                selected.add(userId);
            }
            ((CheckBoxCell) view).setChecked(selected.contains(userId), true);
            // The button's enabled state has to follow each change to the picks.
            updateFab();
        });
        root.addView(listView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Each call to the provider returns the same root.
        return () -> root;
    }

    @Override
    public View createActionButton(Context context) {
        FabMaterial3 fab = new FabMaterial3(context, getResourceProvider());
        fab.setId(R.id.fab);
        fab.setIcon(R.drawable.ic_arrow_right_24);
        fab.setOnClickListener(v -> onNextPressed());
        return fab;
    }

    @Override
    protected void onBecomeFullyVisible() {
        super.onBecomeFullyVisible();
        // Re-run whenever the screen is shown, so a new group's button starts disabled with no
        // picks.
        updateFab();
    }

    /** A new group goes on with one member at least; the members of a chat that exists may be none. */
    private void updateFab() {
        View fab = getFab();
        if (fab != null) {
            // With step 0 the button needs one pick: empty gives false, one id gives true. Any
            // other step leaves it enabled.
            fab.setEnabled(getStep() != 0 || !selected.isEmpty());
        }
    }

    private void onNextPressed() {
        // Checked before step, so step and chatType play no part in this mode. The screen closes
        // whether or not a delegate is set.
        if (arguments.getBoolean("chooseContactsOnly")) {
            ArrayList<UserItem> users = new ArrayList<>();
            for (long id : selected) {
                users.add(getMessagesController().getUser(id));
            }
            if (delegate != null) {
                delegate.didSelectUsers(users, this);
            }
            finishFragment();
            return;
        }
        if (getStep() == 0) {
            // Repeats updateFab's rule, so a click that gets through still cannot go on with no
            // members.
            if (selected.isEmpty()) {
                return;
            }
            Bundle args = new Bundle();
            // Copies the set into a long array in pick order, since the Bundle carries the ids
            // that way.
            long[] ids = new long[selected.size()];
            int i = 0;
            for (long id : selected) {
                ids[i++] = id;
            }
            args.putLongArray("result", ids);
            args.putInt("chatType", arguments.getInt("chatType"));
            presentFragment(new GroupCreateFragment(args), true);
            return;
        }
        long chatId = arguments.getLong("chatId");
        Chat chat = getMessagesController().getChat(chatId);
        // With no picks, or a chat that is not a Channel (including one not found), the chat opens
        // without sending any request. For example, a broadcast with nothing picked opens at once.
        if (selected.isEmpty() || !(chat instanceof Channel)) {
            presentFragment(NavigationKt.activityChannel(chatId), true);
            return;
        }
        // Disabled so a second tap cannot send the invite again while the first request is
        // pending.
        getFab().setEnabled(false);
        // Taken now because the callback runs later and needs a context for its toast.
        Context context = getFab().getContext();
        ArrayList<InputUser> users = new ArrayList<>();
        for (long id : selected) {
            Long accessHash = getMessagesController().getUser(id).getAccessHash();
            // A user with no access hash is sent with 0.
            users.add(new InputUserItem(id, accessHash != null ? accessHash : 0));
        }
        Long accessHash = ((Channel) chat).getAccessHash();
        // Updates are processed in the callback itself, and the UI work is posted to the UI
        // thread. The channel opens after an error as well, with the error shown as a toast first.
        int reqId = getConnectionsManager().sendRequest(new InviteToChannel(new InputChannelItem(chatId, accessHash != null ? accessHash : 0), users), (TlMessage response, com.mimezo.net.RpcError error) -> {
            if (response instanceof com.mimezo.net.schema.Updates) {
                getMessagesController().processUpdates((com.mimezo.net.schema.Updates) response, false);
            }
            AndroidUtilities.runOnUIThread(() -> {
                if (error != null) {
                    Toast.makeText(context, getStringRes(R.string.ErrorOccurred) + "\n" + error.getMessage(), Toast.LENGTH_LONG).show();
                }
                presentFragment(NavigationKt.activityChannel(chatId), true);
            });
            // The callback is a Kotlin function type, so it has to return Unit.
            return Unit.INSTANCE;
        });
        applyStyle(reqId);
    }
}
