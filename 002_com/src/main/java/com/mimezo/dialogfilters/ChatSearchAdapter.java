/*
 * Shows the chats found by the folder picker's search as checkable rows. ChatSearchResults
 * replaces data with the found peers, and ChatSearchRefresh redraws the list and reports
 * emptiness. Binding looks up each peer through the MessagesController and takes the subtitle and
 * the checked state from the FilterEditFragment. Taps are handled by ChatSearchClickListener,
 * which toggles the pick and notifies the changed row.
 */
package com.mimezo.dialogfilters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mimezo.clicks.Theme;
import com.mimezo.core.engine.SearchEngine;
import com.mimezo.selection.ChatSelection;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.ui.Components.RecyclerListView;
import com.mimezo.ui.rows.CheckTwoLineRowView;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The chats the folder picker's search found (mode 1 of the kept-out settings2.SettingsAdapter,
 * its settings search being mode 0): a row per chat, checked while the chat is picked. items are
 * the chats searched through (SearchItem), data the chats found (PeerItem).
 */
public final class ChatSearchAdapter extends RecyclerView.Adapter implements RecyclerListView.ISelectionAdapter {

    public SearchEngine listHelper;
    public ArrayList items;
    /**
     * Holds the VisibilityCallback that ChatSearchRefresh calls with whether data is empty; while
     * it is null, no empty view is told anything.
     */
    public Object visibleRows;
    /**
     * Holds the MessagesController.
     */
    public final Object owner;
    /**
     * A List of PeerItem, swapped whole by ChatSearchResults; it starts empty, so the count is 0
     * before any search.
     */
    public Object data;
    /**
     * Holds the FilterEditFragment.
     */
    public Object cache;

    public ChatSearchAdapter(FilterEditFragment filterEditFragment, MessagesController messagesController) {
        this.cache = filterEditFragment;

        this.owner = messagesController;

        // ChatSearchResults indexes into this list by each match's index to find the peer of a
        // result.
        this.items = new ArrayList();


        this.data = CollectionsKt.emptyList();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // getOrNull returns null for a position past the end of data, so such a position binds
        // nothing instead of throwing.
        PeerItem obj = (PeerItem) CollectionsKt.getOrNull((List) this.data, position);
        if (obj != null) {
            long peerId = obj.peerId;
            View v = holder.itemView;
            CheckTwoLineRowView rowView = null;
            if (v instanceof CheckTwoLineRowView) {
                rowView = (CheckTwoLineRowView) v;
            }
            if (rowView != null) {
                FilterEditFragment frag = (FilterEditFragment) this.cache;
                MessagesController controller = (MessagesController) this.owner;

                Object peer = controller.getPeer(peerId);
                // An unknown peer leaves the row's text as it was, but its check state is still
                // set below.
                if (peer != null) {
                    rowView.bind(peer);
                    rowView.setSubtitle(frag.formatChatFilterNames(peer));
                }

                ChatSelection ss = (ChatSelection) frag.getPageState();

                // The peer id is boxed so that contains compares Long values against the picked
                // dialog ids.
                boolean isChecked = ((ArrayList) ss.getDialogIds()).contains(Long.valueOf(peerId));
                rowView.icon.setChecked(isChecked, false);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        FilterEditFragment frag = (FilterEditFragment) this.cache;
        Theme theme = frag.theme;
        // Every row is the same view, whatever the view type.
        CheckTwoLineRowView rowView = new CheckTwoLineRowView(context, theme);
        return new RecyclerListView.Holder(rowView);
    }

    @Override
    public final boolean isEnabled(RecyclerView.ViewHolder holder) {
        return true;
    }

    @Override
    public final int getItemCount() {
        return ((List) this.data).size();
    }
}
