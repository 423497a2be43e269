/*
 * Same shape as AwaitConfirmationItem but with order value 3: equality, hash and count all come
 * from the wrapped participant list.
 */
package com.mimezo.groupcall5;

import com.mimezo.schema.ToStringAndHash;

import java.util.ArrayList;

public final class InCallItem implements ParticipantItem {
   /**
    * The constructor stores the reference without copying it, so edits made through this field
    * show up in getCount and in equality checks.
    */
   public ArrayList participants;

   public InCallItem(ArrayList participants) {
      this.participants = participants;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof InCallItem)) {
            return false;
         }

         if (!this.participants.equals(((InCallItem)other).participants)) {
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
      // Higher than AwaitConfirmationItem's value of 1.
      return 3;
   }

   @Override
   public final int hashCode() {
      return this.participants.hashCode();
   }

   @Override
   public final String toString() {
      return ToStringAndHash.closeToString(new StringBuilder("InCall(participants="), this.participants, ')');
   }
}
