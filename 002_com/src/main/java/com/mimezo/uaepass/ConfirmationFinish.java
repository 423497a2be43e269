/*
 * Immutable AuthState variant holding a transaction hash and whether it was confirmed; equality
 * and hashing use both fields.
 */
package com.mimezo.uaepass;

public final class ConfirmationFinish implements AuthState {
   public final long txHash;
   public final boolean confirmed;

   public ConfirmationFinish(long txHash, boolean confirmed) {
      this.txHash = txHash;
      this.confirmed = confirmed;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ConfirmationFinish)) {
         return false;
      } else {
         ConfirmationFinish that = (ConfirmationFinish)other;
         if (this.txHash != that.txHash) {
            return false;
         } else {
            return this.confirmed == that.confirmed;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The seed is zero, so the hash is 31 * Long.hashCode(txHash) + Boolean.hashCode(confirmed);
      // for example, txHash 1 with confirmed true gives 31 + 1231 = 1262.
      byte initial = 0;
      int result = initial * 31 + Long.hashCode(this.txHash);
      result = result * 31 + Boolean.hashCode(this.confirmed);
      return result;
   }

   @Override
   public final String toString() {
      return "ConfirmationFinish(txHash=" + this.txHash + ", confirmed=" + this.confirmed + ')';
   }
}
