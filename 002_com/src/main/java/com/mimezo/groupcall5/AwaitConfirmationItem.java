/*
 * Value object wrapping a participant list: equality and hash follow the list's contents, the
 * count is its size, and the order value is the constant 1.
 */
package com.mimezo.groupcall5;

import com.mimezo.schema.ToStringAndHash;

import java.util.ArrayList;

public final class AwaitConfirmationItem implements ParticipantItem {
   /**
    * Public and mutable, so any change to the list also changes the results of equals, hashCode
    * and getCount.
    */
   public ArrayList participants;

   public AwaitConfirmationItem(ArrayList participants) {
      this.participants = participants;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof AwaitConfirmationItem)) {
            return false;
         }

         if (!this.participants.equals(((AwaitConfirmationItem)other).participants)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int getCount() {
      return this.participants.size();
   }

   @Override
   public final int getOrder() {
      // Lower than InCallItem's value of 3.
      return 1;
   }

   @Override
   public final int hashCode() {
      return this.participants.hashCode();
   }

   @Override
   public final String toString() {
      return ToStringAndHash.closeToString(new StringBuilder("AwaitConfirmation(participants="), this.participants, ')');
   }
}
