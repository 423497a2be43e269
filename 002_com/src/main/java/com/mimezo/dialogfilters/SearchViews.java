/*
 * Groups the search results list, its empty-state view and the ChatSearchAdapter that feeds it.
 * Equality and the hash cover all three fields, and hashCode dereferences each one, so none may be
 * null.
 */
package com.mimezo.dialogfilters;

import com.mimezo.ui.framework.views.LottieEmptyView;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.ui.framework.views.RecyclerListView;

public final class SearchViews {
   public final RecyclerListView listView;
   public final LottieEmptyView emptyView;
   public final ChatSearchAdapter adapter;

   public SearchViews(RecyclerListView listView, LottieEmptyView emptyView, ChatSearchAdapter adapter) {
      this.listView = listView;
      this.emptyView = emptyView;
      this.adapter = adapter;
   }

   @Override
   public final String toString() {
      return "SearchViews(listView=" + this.listView + ", emptyView=" + this.emptyView + ", adapter=" + this.adapter + ')';
   }

   @Override
   public final int hashCode() {
      int listHash = this.listView.hashCode() * 31;
      // For example, hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
      return (listHash + this.emptyView.hashCode()) * 31 + this.adapter.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      // Identity returns true at once; otherwise the list, the empty view and the adapter are
      // compared in that order.
      if (this != other) {
         if (!(other instanceof SearchViews)) {
            return false;
         } else {
            SearchViews views = (SearchViews) other;
            if (!Intrinsics.areEqual(this.listView, views.listView)) {
               return false;
            } else if (!Intrinsics.areEqual(this.emptyView, views.emptyView)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.adapter, views.adapter);
            }
         }
      } else {
         return true;
      }
   }
}
