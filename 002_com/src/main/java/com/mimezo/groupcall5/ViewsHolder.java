/*
 * Pairs the root FrameLayout with its RecyclerListView and returns the frame as the provided view,
 * with equality and hash combining both views.
 */
package com.mimezo.groupcall5;

import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.fragments.ViewProvider;
import com.mimezo.ui.Components.RecyclerListView;

public final class ViewsHolder implements ViewProvider {
   public final FrameLayout fragmentView;
   public final RecyclerListView listView;

   /**
    * Both arguments must be non-null, because equals and hashCode dereference them without checks.
    */
   public ViewsHolder(FrameLayout fragmentView, RecyclerListView listView) {
      this.fragmentView = fragmentView;
      this.listView = listView;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof ViewsHolder)) {
            return false;
         }

         if (!this.fragmentView.equals(((ViewsHolder)other).fragmentView)) {
            return false;
         }

         if (!this.listView.equals(((ViewsHolder)other).listView)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final View getView() {
      return this.fragmentView;
   }

   @Override
   public final int hashCode() {
      // The frame's hash is multiplied by 31 and the list's hash added, in the same field order
      // that equals uses.
      return this.listView.hashCode() + this.fragmentView.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "Views(fragmentView=" + this.fragmentView + ", listView=" + this.listView + ")";
   }
}
