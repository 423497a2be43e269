package com.mimezo.listeners;

import com.mimezo.dialogfilters.FilterEditFragment;
import com.mimezo.dialogfilters.ListItem;
import com.mimezo.ui.framework.views.RecyclerListView;

/**
 * The folder picker's side of its chips bar (chips.ChipsScrollView): a chip's remove icon, or
 * backspace in the bar's empty search field, unpicks the chip's type or chat as a tap on its row
 * would. The search hides the picker's list (listView) while a query is typed.
 */
public final class ChipsListener {
    public final FilterEditFragment fragment;
    public final RecyclerListView listView;

    public ChipsListener(FilterEditFragment fragment, RecyclerListView listView) {
        this.fragment = fragment;
        this.listView = listView;
    }

    public void removeItem(ListItem item) {
        int position = this.fragment.getState().items.indexOf(item);
        if (position >= 0) {
            this.fragment.togglePick(position);
        }
    }
}
