package com.mimezo.components;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mimezo.dialogfilters.DialogFiltersSetupActivity;
import com.mimezo.dialogfilters.FilterListAdapter3;

import java.util.Collections;

/**
 * The folder list's drag: a folder row (from the fourth row on) is dragged by its handle and
 * dropped among the others; the order is saved when the list screen leaves.
 */
public final class SwipeCallback extends ItemTouchHelper.Callback {
    public final DialogFiltersSetupActivity fragment;

    public SwipeCallback(DialogFiltersSetupActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getItemViewType() == 3 ? makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) : 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        if (target.getItemViewType() != 3) {
            return false;
        }
        FilterListAdapter3 adapter = fragment.getAdapter();
        // The first three rows are the animation, the hint and the header.
        Collections.swap(adapter.filters, source.getAdapterPosition() - 3, target.getAdapterPosition() - 3);
        adapter.notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
