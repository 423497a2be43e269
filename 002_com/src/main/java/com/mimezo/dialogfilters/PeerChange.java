/*
 * Records one peer being added or removed, as a Change. equals and hashCode cover both the
 * PeerItem and the added value, and hashCode uses the item's own hash.
 */
package com.mimezo.dialogfilters;

import kotlin.jvm.internal.Intrinsics;

public final class PeerChange extends Change {
   public final PeerItem item;
   public final boolean added;

   public PeerChange(PeerItem item, boolean added) {
      // Rejects a null item at once, since hashCode dereferences it.
      Intrinsics.checkNotNullParameter(item, "item");
      this.item = item;
      this.added = added;
   }

   @Override
   public final boolean isAdded() {
      return this.added;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Peer(item=");
      builder.append(this.item);
      builder.append(", added=");
      return builder.append(this.added).append(')').toString();
   }

   @Override
   public final int hashCode() {
      int itemHash = this.item.hashCode();
      int addedHash;
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false; for example, item
      // hash 5 and removed gives 5*31+1237 = 1392.
      if (this.added) {
         addedHash = 1231;
      } else {
         addedHash = 1237;
      }

      return itemHash * 31 + addedHash;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof PeerChange)) {
            return false;
         }

         PeerChange change = (PeerChange) other;
         if (!Intrinsics.areEqual(this.item, change.item)) {
            return false;
         }

         if (this.added != change.added) {
            return false;
         }
      }

      return true;
   }
}
