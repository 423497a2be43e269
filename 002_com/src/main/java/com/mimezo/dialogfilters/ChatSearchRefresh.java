package com.mimezo.dialogfilters;

import com.mimezo.contacts3.VisibilityCallback;

import java.util.List;

/**
 * Shows the folder picker's search results anew (kind 28 of the kept-out dispatcher
 * chatui.SwitchRunnable2): the rows, then the empty view while nothing was found.
 */
public final class ChatSearchRefresh implements Runnable {
    public final ChatSearchAdapter target;

    public ChatSearchRefresh(ChatSearchAdapter target) {
        this.target = target;
    }

    @Override
    public final void run() {
        ChatSearchAdapter adapter = this.target;
        // Rows are refreshed before emptiness is reported, so the callback sees the new
        // data.
        adapter.notifyDataSetChanged();
        VisibilityCallback emptyViewCallback = (VisibilityCallback) adapter.visibleRows;
        if (emptyViewCallback != null) {
            emptyViewCallback.invoke(((List) adapter.data).isEmpty());
        }
    }
}
