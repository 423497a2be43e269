/*
 * Holds the filter editor's views: the root frame, the title field, the strip view, the view
 * pager, and the two FilterPageView lists for included and excluded chats. getView gives the root
 * frame to ViewProvider callers. equals, hashCode and toString cover all six fields and call each
 * field's own methods, so every field must be non-null.
 */
package com.mimezo.dialogfilters;

import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.content.EditTextField;
import com.mimezo.fragments.ViewProvider;
import androidx.viewpager2.widget.ViewPager2;

public final class FragmentViews implements ViewProvider {
   public final FrameLayout fragmentView;
   public final EditTextField titleEditText;
   public final BottomLineView stripView;
   public final ViewPager2 viewPager;
   public final FilterPageView includedListView;
   public final FilterPageView excludedListView;

   public FragmentViews(FrameLayout fragmentView, EditTextField titleEditText, BottomLineView stripView, ViewPager2 viewPager, FilterPageView includedListView, FilterPageView excludedListView) {
      this.fragmentView = fragmentView;
      this.titleEditText = titleEditText;
      this.stripView = stripView;
      this.viewPager = viewPager;
      this.includedListView = includedListView;
      this.excludedListView = excludedListView;
   }

   @Override
   public final View getView() {
      return this.fragmentView;
   }

   @Override
   public final String toString() {
      // Lists the fields in declaration order, using each view's own toString.
      return "Views(fragmentView=" + this.fragmentView + ", titleEditText=" + this.titleEditText + ", stripView=" + this.stripView + ", viewPager=" + this.viewPager + ", includedListView=" + this.includedListView + ", excludedListView=" + this.excludedListView + ')';
   }

   @Override
   public final int hashCode() {
      // Folds the six field hashes with multiplier 31 in declaration order, so reordering the
      // fields changes the result.
      return ((((this.fragmentView.hashCode() * 31 + this.titleEditText.hashCode()) * 31 + this.stripView.hashCode()) * 31 + this.viewPager.hashCode()) * 31 + this.includedListView.hashCode()) * 31 + this.excludedListView.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      // Identity returns true at once; otherwise fields are compared in declaration order and the
      // method stops at the first mismatch.
      if (this != other) {
         if (!(other instanceof FragmentViews)) {
            return false;
         }

         FragmentViews views = (FragmentViews) other;
         // Calls equals on this instance's field directly, so this field must be non-null, though
         // the other side's field may be null.
         if (!this.fragmentView.equals(views.fragmentView)) {
            return false;
         }

         if (!this.titleEditText.equals(views.titleEditText)) {
            return false;
         }

         if (!this.stripView.equals(views.stripView)) {
            return false;
         }

         if (!this.viewPager.equals(views.viewPager)) {
            return false;
         }

         if (!this.includedListView.equals(views.includedListView)) {
            return false;
         }

         if (!this.excludedListView.equals(views.excludedListView)) {
            return false;
         }
      }

      return true;
   }
}
