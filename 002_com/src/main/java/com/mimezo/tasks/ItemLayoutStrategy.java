/*
 * Layout strategy whose answers depend only on the integer type fixed at construction, so one
 * instance returns the same values each time apart from changes in the status bar height.
 * getSpacing maps the type to a top spacing in pixels, and isFullWidth marks which types span the
 * full width. The lifecycle and item callbacks take the controller or nothing and return nothing.
 */
package com.mimezo.tasks;

import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.clicks.BaseFragment;

public final class ItemLayoutStrategy implements LayoutStrategy {
   /**
    * Selects the branch in getSpacing and isFullWidth; values outside 0 to 4 fall to the default
    * branches.
    */
   public final int type;

   public ItemLayoutStrategy(int type) {
      this.type = type;
   }

   @Override
   public final void onAttach() {
      int type = this.type;
   }

   @Override
   public final void onDetach() {
      int type = this.type;
   }

   /**
    * Type 0 gives 0 and type 1 gives 74dp. Types 3 and 4 give the status bar height. Type 2 adds
    * 8dp, as the others do. The status bar height is read on every call.
    */
   @Override
   public final int getSpacing() {
      // inset and extra are assigned only in the two branches that break out of the switch; every
      // other case returns directly.
      int inset;
      int extra;
      switch(this.type) {
      case 0:
         return 0;
      case 1:
         return AndroidUtilities.dp(74.0F);
      case 2:
         inset = AndroidUtilities.statusBarHeight;
         extra = AndroidUtilities.dp(8);
         break;
      case 3:
         return AndroidUtilities.statusBarHeight;
      case 4:
         return AndroidUtilities.statusBarHeight;
      default:
         inset = AndroidUtilities.statusBarHeight;
         extra = AndroidUtilities.dp(8.0F);
         break;
      }

      // Reached only by type 2 and unlisted types; if statusBarHeight is 63 and dp(8) is 21, this
      // returns 84.
      return extra + inset;
   }

   @Override
   public final void onItemSelected(BottomSheetController controller) {
      int type = this.type;
   }

   @Override
   public final void onItemUpdated(BottomSheetController controller) {
      int type = this.type;
   }

   @Override
   public final void onItemReset() {
      int type = this.type;
   }

   /**
    * True only for types 0 and 1, the two types whose spacing does not depend on the status bar.
    */
   @Override
   public final boolean isFullWidth() {
      switch(this.type) {
      case 0:
      case 1:
         return true;
      default:
         return false;
      }
   }

   private final void onDetachScaled() {
   }

   private final void onDetachTall() {
   }

   private final void onDetachBare() {
   }

   private final void onUpdateInsetSecondary(BottomSheetController controller) {
   }

   private final void onAttachInsetSecondary() {
   }

   private final void onAttachInset() {
   }

   private final void onUpdateInset(BottomSheetController controller) {
   }

   private final void onAttachScaled() {
   }

   private final void onAttachTall() {
   }

   private final void onUpdateScaled(BottomSheetController controller) {
   }

   private final void onAttachBare() {
   }

   private final void onUpdateTall(BottomSheetController controller) {
   }

   private final void onResetPadded() {
   }

   private final void onResetInsetSecondary() {
   }

   private final void onResetScaled() {
   }

   private final void onUpdateBare(BottomSheetController controller) {
   }

   private final void onResetInset() {
   }

   private final void onResetTall() {
   }

   private final void onSelectPadded(BottomSheetController controller) {
   }

   private final void onResetBare() {
   }

   private final void onDetachPadded() {
   }

   private final void onSelectInsetSecondary(BottomSheetController controller) {
   }

   private final void onDetachInsetSecondary() {
   }

   private final void onDetachInset() {
   }

   private final void onSelectInset(BottomSheetController controller) {
   }

   private final void onAttachPadded() {
   }

   private final void onSelectScaled(BottomSheetController controller) {
   }

   private final void onSelectTall(BottomSheetController controller) {
   }

   private final void onSelectBare(BottomSheetController controller) {
   }

   private final void onUpdatePadded(BottomSheetController controller) {
   }

   /**
    * Keeps only type, so the result matches new ItemLayoutStrategy(type).
    */
   public ItemLayoutStrategy(BaseFragment themeSource, int type) {
      this.type = type;
   }
}
