package com.mimezo.dialogfilters;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mimezo.clicks.Theme;
import com.mimezo.messenger.R;
import com.mimezo.support.FilterFactory;
import com.mimezo.support.Strings2;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.ui.framework.views.RecyclerListView;
import com.mimezo.ui2.FilterEmptyView;

import java.util.ArrayList;

/**
 * One list of the folder editor, its chats shown or its chats left out (mode 9 of the class-merged
 * tasks.StateViewHolder): the adapter's rows, or the empty view while it has no flag and no chat.
 * "Add chats" opens the picker; a tap on a flag or a chat asks whether to take it off the list.
 */
public final class FilterPageView extends FrameLayout {
    public final FilterEditFragment fragment;
    public final FilterListAdapter2 adapter;
    public final RecyclerListView listView;
    public final FilterEmptyView emptyView;

    public FilterPageView(FilterEditFragment fragment, Context context, Theme theme, FilterListAdapter2 adapter) {
        super(context);
        this.fragment = fragment;
        this.adapter = adapter;
        listView = new RecyclerListView(context, null);
        listView.setClipToPadding(false);
        listView.setLayoutManager(new LinearLayoutManager(context));
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Rows jump to their places at once.
        itemAnimator.setSupportsChangeAnimations(false);
        itemAnimator.setMoveDuration(0);
        listView.setItemAnimator(itemAnimator);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((view, position) -> onRowClick(position));
        emptyView = new FilterEmptyView(this, context, theme);
        // The empty view starts hidden; updateEmptyState picks which of the two shows.
        emptyView.setVisibility(GONE);
        addView(listView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(emptyView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        updateEmptyState();
    }

    private void onRowClick(int position) {
        ListRow row = position < adapter.items.size() ? (ListRow) adapter.items.get(position) : null;
        if (row instanceof AddAction) {
            showFilterEditor();
        } else if (row instanceof FlagRow) {
            new FolderUpdateTask(this, fragment, (FlagRow) row, position).run();
        } else if (row instanceof PeerRow) {
            long peerId = ((PeerRow) row).peerId;
            Object peer = fragment.getMessagesController().getPeer(peerId);
            String title = peer instanceof com.mimezo.net.schema.UserItem ? FilterFactory.buildUserTitle((com.mimezo.net.schema.UserItem) peer)
                    : peer instanceof com.mimezo.net.schema.Chat ? FilterFactory.buildTitle((com.mimezo.net.schema.Chat) peer) : "";
            confirmRemoval(fragment.currentFilter, title, () -> {
                ArrayList<Long> peers = adapter.mode == FilterListType.Included ? fragment.dialogFilter.alwaysShow : fragment.dialogFilter.neverShow;
                peers.remove(peerId);
                adapter.rebuildRows();
                adapter.notifyItemRemoved(position);
                refresh();
                fragment.updateSaveButton();
            });
        }
    }

    /** Opens the picker of this list's chats and types; what it applies shows here on return. */
    public void showFilterEditor() {
        FilterEditFragment picker = new FilterEditFragment(adapter.mode, fragment.dialogFilter);
        picker.setOnApply(() -> {
            adapter.rebuildRows();
            adapter.notifyDataSetChanged();
            refresh();
            fragment.updateSaveButton();
        });
        fragment.presentFragment(picker);
    }

    /** Asks whether to take {@code title} off the list; Remove runs {@code onConfirm}. */
    public void confirmRemoval(FilterListType type, String title, Runnable onConfirm) {
        boolean included = type == FilterListType.Included;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), fragment.getResourceProvider());
        builder.setTitle(fragment.getStringRes(included ? R.string.FilterRemoveInclusionTitle : R.string.FilterRemoveExclusionTitle));
        builder.setMessage(com.mimezo.fragments.BaseFragment.formatArgs(included ? R.string.FilterRemoveInclusionText : R.string.FilterRemoveExclusionText, title));
        builder.setPositiveButton(fragment.getStringRes(R.string.Remove), (dialog, which) -> onConfirm.run());
        builder.setNegativeButton(fragment.getStringRes(R.string.Cancel), null);
        fragment.showDialog(builder.create());
    }

    public void refresh() {
        updateEmptyState();
    }

    /** Exactly one of the list and the empty view shows: the empty view while no flag and no chat is on the list. */
    public void updateEmptyState() {
        boolean isEmpty = adapter.buildFlagRows().isEmpty() && adapter.buildPeerRows().isEmpty();
        emptyView.setVisibility(isEmpty ? VISIBLE : GONE);
        listView.setVisibility(isEmpty ? GONE : VISIBLE);
    }
}
