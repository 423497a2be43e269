package com.mimezo.dialogfilters;

import kotlin.jvm.internal.Intrinsics;

/**
 * Flag row of the FilterListAdapter2 lists. Two rows are equal when their flags are equal, and the
 * constructor rejects a null flag.
 */
public final class FlagRow implements ListRow {
   public final FilterFlag flag;
   public final HintKind itemType;

   public FlagRow(FilterFlag flag) {
      Intrinsics.checkNotNullParameter(flag, "flag");
      this.flag = flag;
      this.itemType = HintKind.DialogFilterFlag;
   }

   @Override
   public final HintKind getType() {
      return this.itemType;
   }

   @Override
   public final String toString() {
      return "Flag(flag=" + this.flag + ')';
   }

   @Override
   public final int hashCode() {
      return this.flag.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof FlagRow)) {
            return false;
         }

         FlagRow row = (FlagRow) other;
         if (!Intrinsics.areEqual(this.flag, row.flag)) {
            return false;
         }
      }

      return true;
   }
}
