/*
 * Header entry in FilterEditAdapter that carries its title text, with type SectionKind.Section;
 * equality and the hash depend on the text alone.
 */
package com.mimezo.dialogfilters;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class SectionItem implements ListItem {
   public final String text;
   public final SectionKind itemType;

   public SectionItem(String text) {
      // text is not null-checked, but hashCode dereferences it, so it must be non-null.
      this.text = text;
      this.itemType = SectionKind.Section;
   }

   @Override
   public final SectionKind getType() {
      return this.itemType;
   }

   @Override
   public final String toString() {
      return Serializer.appendStringAndChar(new StringBuilder("Section(text="), this.text, ')');
   }

   @Override
   public final int hashCode() {
      // Two headers with the same text are equal and hash alike, whatever their positions in the
      // list.
      return this.text.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof SectionItem)) {
            return false;
         }

         SectionItem item = (SectionItem) other;
         if (!Intrinsics.areEqual(this.text, item.text)) {
            return false;
         }
      }

      return true;
   }
}
