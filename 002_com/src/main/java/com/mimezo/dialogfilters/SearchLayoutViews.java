/*
 * Holds the chat picker's views: the root view, the list, the chip input and optional search
 * views. getView gives the root to ViewProvider callers. searchViews may be null: hashCode counts
 * a null as 0 and equals compares it through areEqual. hashCode dereferences the other three
 * fields, so they must be non-null.
 */
package com.mimezo.dialogfilters;

import android.view.View;

import com.mimezo.chips.ChipsScrollView;
import com.mimezo.fragments.ViewProvider;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.ui.framework.views.RecyclerListView;

public final class SearchLayoutViews implements ViewProvider {
   public final View fragmentView;
   public final RecyclerListView listView;
   public final ChipsScrollView chipsEditTextView;
   public final SearchViews searchViews;

   public SearchLayoutViews(View fragmentView, RecyclerListView listView, ChipsScrollView chipsEditTextView, SearchViews searchViews) {
      this.fragmentView = fragmentView;
      this.listView = listView;
      this.chipsEditTextView = chipsEditTextView;
      this.searchViews = searchViews;
   }

   @Override
   public final View getView() {
      return this.fragmentView;
   }

   @Override
   public final String toString() {
      return "Views(fragmentView=" + this.fragmentView + ", listView=" + this.listView + ", chipsEditTextView=" + this.chipsEditTextView + ", searchViews=" + this.searchViews + ')';
   }

   @Override
   public final int hashCode() {
      // This is the usual 31-multiplier fold. For example, hashes 1, 2 and 3 with null searchViews
      // give ((31+2)*31+3)*31+0 = 31806.
      int viewHash = this.fragmentView.hashCode() * 31;
      int listHash = this.listView.hashCode();
      int chipsHash = this.chipsEditTextView.hashCode();
      int searchHash;
      // A null searchViews counts as 0, so two layouts without search views can still be equal and
      // hash alike.
      if (this.searchViews == null) {
         searchHash = 0;
      } else {
         searchHash = this.searchViews.hashCode();
      }

      return ((viewHash + listHash) * 31 + chipsHash) * 31 + searchHash;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SearchLayoutViews)) {
         return false;
      } else {
         SearchLayoutViews views = (SearchLayoutViews) other;
         // Fields are compared in declaration order, and the method stops at the first mismatch.
         if (!Intrinsics.areEqual(this.fragmentView, views.fragmentView)) {
            return false;
         } else if (!Intrinsics.areEqual(this.listView, views.listView)) {
            return false;
         } else if (!Intrinsics.areEqual(this.chipsEditTextView, views.chipsEditTextView)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.searchViews, views.searchViews);
         }
      }
   }
}
