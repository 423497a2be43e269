/*
 * Runnable holding the two steps for removing a flag row; which step runs depends on the
 * constructor that built it. Mode 0 calls listView.confirmRemoval with the fragment's current list
 * type, the flag's title and a new mode 1 task for the same row. Mode 1 clears the flag's bits
 * from the filter, rebuilds the adapter rows, notifies the list, refreshes it and updates the save
 * button.
 */
package com.mimezo.dialogfilters;

import com.mimezo.support.Strings2;

public final class FolderUpdateTask implements Runnable {
   public final int mode;
   public final FilterEditFragment fragment;
   public final FlagRow row;
   public final FilterPageView listView;
   public final int position;

   public FolderUpdateTask(FilterEditFragment fragment, FlagRow flagRow, FilterPageView listView, int position) {
      // Only the argument order tells the two constructors apart: this one sets mode 1, and the
      // other sets mode 0.
      this.mode = 1;
      this.fragment = fragment;
      this.row = flagRow;
      this.listView = listView;
      this.position = position;
   }

   public FolderUpdateTask(FilterPageView listView, FilterEditFragment fragment, FlagRow flagRow, int position) {
      this.mode = 0;
      this.listView = listView;
      this.fragment = fragment;
      this.row = flagRow;
      this.position = position;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0: {
            FilterEditFragment fragment = this.fragment;
            FilterListType filterMode = fragment.currentFilter;
            FlagRow row = this.row;
            String title = Strings2.getString(row.flag.titleRes);
            FilterPageView listView = this.listView;
            int position = this.position;
            // Gives the follow-up task the same fragment, row, list and position, so it acts on
            // the row that was asked about.
            listView.confirmRemoval(filterMode, title, new FolderUpdateTask(fragment, row, listView, position));
            return;
         }
         default: {
            FilterEditFragment fragment = this.fragment;
            // Clears every bit of the mask; for example, flags 7 with mask 2 gives 7 & ~2 = 5.
            fragment.dialogFilter.flags &= ~this.row.flag.mask;
            FilterPageView listView = this.listView;
            FilterListAdapter2 adapter = (FilterListAdapter2) listView.adapter;
            // Rows are rebuilt from the changed flags before any notify call, so the removed flag
            // is already gone from items.
            adapter.rebuildRows();
            int position = this.position;
            // The row before the removed one is refreshed first, then the removed position is
            // dropped; this order matches the rebuilt list.
            adapter.notifyItemChanged(position - 1);
            adapter.notifyItemRemoved(position);
            listView.refresh();
            fragment.updateSaveButton();
            return;
         }
      }
   }
}
