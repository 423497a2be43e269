/*
 * Value holder for a passcode view, an action bar layout and a root insets layout, with
 * field-by-field equals through Equality.areEqual, a 31-based hashCode and a descriptive toString.
 */
package com.mimezo.chatui;

import com.mimezo.clicks.ActionBarLayout;
import com.mimezo.components.SystemInsetsLayout;
import com.mimezo.tasks.PasscodeView;
import com.mimezo.util.Equality;

public final class PasscodeViews {
   public final PasscodeView passcodeView;
   public final ActionBarLayout actionBarLayout;
   public final SystemInsetsLayout rootLayout;

   /**
    * Arguments are stored by position, so the first goes to passcodeView, the second to
    * actionBarLayout and the third to rootLayout, whatever the parameter names say.
    */
   public PasscodeViews(PasscodeView passcodeContainer, ActionBarLayout dialogsFragment, SystemInsetsLayout dialogsContainer) {
      this.passcodeView = passcodeContainer;
      this.actionBarLayout = dialogsFragment;
      this.rootLayout = dialogsContainer;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof PasscodeViews)) return false;
      PasscodeViews o = (PasscodeViews)other;
      if (!Equality.areEqual(this.passcodeView, o.passcodeView)) return false;
      if (!Equality.areEqual(this.actionBarLayout, o.actionBarLayout)) return false;
      return Equality.areEqual(this.rootLayout, o.rootLayout);
   }

   @Override
   public final int hashCode() {
      // For hashes p, a and r the result is (p*31+a)*31+r, and every field must be non-null.
      int result = this.passcodeView.hashCode() * 31;
      result = (this.actionBarLayout.hashCode() + result) * 31;
      return this.rootLayout.hashCode() + result;
   }

   @Override
   public final String toString() {
      return "Views(passcodeView=" + this.passcodeView + ", actionBarLayout=" + this.actionBarLayout + ", rootLayout=" + this.rootLayout + ")";
   }
}
