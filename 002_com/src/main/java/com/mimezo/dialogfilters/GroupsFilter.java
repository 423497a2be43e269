/*
 * Singleton filter flag for groups, giving FilterFlag the group icon, the FilterGroups title and
 * flag bit 4; all instances are equal by class.
 */
package com.mimezo.dialogfilters;

import com.mimezo.messenger.R;

public final class GroupsFilter extends FilterFlag {
   public static final GroupsFilter instance = new GroupsFilter(R.drawable.ic_user_group_default_24, R.string.FilterGroups, 4);

   public GroupsFilter(int iconRes, int titleRes, int flag) {
      super(iconRes, titleRes, flag);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GroupsFilter)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Constant, because equals makes every GroupsFilter equal.
      return 1205572585;
   }

   @Override
   public String toString() {
      return "Groups";
   }
}
