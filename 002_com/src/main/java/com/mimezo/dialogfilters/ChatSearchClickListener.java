package com.mimezo.dialogfilters;

import android.view.View;

import com.mimezo.ui.Components.RecyclerListView;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * A tap on a chat the folder picker's search found: the chat is picked, or unpicked if it was, as
 * a tap on its row in the picker's list would; the found row shows it.
 */
public final class ChatSearchClickListener implements RecyclerListView.OnItemClickListener {
    public final ChatSearchAdapter adapter;
    public final FilterEditFragment fragment;

    public ChatSearchClickListener(ChatSearchAdapter adapter, FilterEditFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        Object item = CollectionsKt.getOrNull((List) this.adapter.data, position);
        int row = this.fragment.getState().items.indexOf(item);
        if (row >= 0) {
            this.fragment.togglePick(row);
            this.adapter.notifyItemChanged(position);
        }
    }
}
