/*
 * Maps flat row positions onto an ordered list of participant items, where each item takes its
 * header row plus getCount rows. Every lookup walks the items in list order and sums these sizes,
 * and indexOfItem and positionOf match items by identity, not equals. Equality and hash follow the
 * item list.
 */
package com.mimezo.groupcall5;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tasks.PriorityComparator;

import java.util.ArrayList;

// Each item occupies one header row followed by one row per participant.
public final class ParticipantsHolder {
   public final ArrayList items;

   public ParticipantsHolder(ArrayList items) {
      this.items = items;
   }

   /**
    * The list is passed to n.l with a PriorityComparator only once it holds two or more items.
    */
   public final void addItem(ParticipantItem item) {
      ArrayList list = this.items;
      list.add(item);
      if (list.size() > 1) {
         com.mimezo.in.n.l(list, new PriorityComparator(22));
      }
   }

   /**
    * Returns the row after the item's header: with A (2 rows) then B (3 rows), B gives 4, and an
    * absent item gives the total, 7.
    */
   public final int indexOfItem(ParticipantItem item) {
      int index = 0;

      for (ParticipantItem participantItem : (ArrayList<ParticipantItem>)this.items) {
         ++index;
         if (participantItem == item) {
            return index;
         }

         index += participantItem.getCount();
      }

      return index;
   }

   /**
    * With the same A and B, position 5 skips A's rows 0 to 2, meets B's header at 3, and builds
    * the result from B and offset 1. A header position is paired with null instead of an offset,
    * and positions past the last row throw.
    */
   public final com.mimezo.hn.g itemAt(int position) {
      int index = 0;

      for (ParticipantItem participantItem : (ArrayList<ParticipantItem>)this.items) {
         int itemCount = participantItem.getCount();
         if (index == position) {
            return new com.mimezo.hn.g(participantItem, null);
         }

         ++index;
         int offset = position - index;
         if (offset < itemCount) {
            return new com.mimezo.hn.g(participantItem, offset);
         }

         index += itemCount;
      }

      throw new IndexOutOfBoundsException(Serializer.concat(position, "Invalid position: "));
   }

   /**
    * Gives indexOfItem's result plus positionInList, and an absent item still gives the total row
    * count.
    */
   public final int positionOf(ParticipantItem item, int positionInList) {
      int index = 0;

      for (ParticipantItem participantItem : (ArrayList<ParticipantItem>)this.items) {
         ++index;
         if (participantItem == item) {
            return index + positionInList;
         }

         index += participantItem.getCount();
      }

      return index;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof ParticipantsHolder)) {
            return false;
         }

         if (!this.items.equals(((ParticipantsHolder)other).items)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return this.items.hashCode();
   }

   @Override
   public final String toString() {
      return ToStringAndHash.closeToString(new StringBuilder("ParticipantsHolder(items="), this.items, ')');
   }
}
