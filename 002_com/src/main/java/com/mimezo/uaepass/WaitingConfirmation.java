/*
 * AuthState variant carrying success and failure URLs, a transaction hash and a redirect URI,
 * compared field by field.
 */
package com.mimezo.uaepass;

import java.util.Objects;

public final class WaitingConfirmation implements AuthState {
   public final String successUrl;
   public final String failureUrl;
   public final long txHash;
   public final String redirectUri;

   public WaitingConfirmation(String successUrl, String failureUrl, long txHash, String redirectUri) {
      this.successUrl = successUrl;
      this.failureUrl = failureUrl;
      this.txHash = txHash;
      this.redirectUri = redirectUri;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WaitingConfirmation)) {
         return false;
      } else {
         WaitingConfirmation that = (WaitingConfirmation)other;
         // Fields are compared in declaration order, returning false at the first mismatch;
         // Objects.equals treats two null strings as equal.
         if (!Objects.equals(this.successUrl, that.successUrl)) {
            return false;
         } else if (!Objects.equals(this.failureUrl, that.failureUrl)) {
            return false;
         } else if (this.txHash != that.txHash) {
            return false;
         } else if (!Objects.equals(this.redirectUri, that.redirectUri)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash chains the four fields as ((successUrl * 31 + failureUrl) * 31 +
      // Long.hashCode(txHash)) * 31 + redirectUri, using each string's hashCode; all three strings
      // are dereferenced, so hashing needs them non-null.
      byte initial = 0;
      int result = initial * 31 + this.successUrl.hashCode();
      result = result * 31 + this.failureUrl.hashCode();
      // Long.hashCode folds the 64-bit value to an int as the high 32 bits XOR the low 32 bits.
      result = result * 31 + Long.hashCode(this.txHash);
      result = result * 31 + this.redirectUri.hashCode();
      return result;
   }

   @Override
   public final String toString() {
      return "WaitingConfirmation(successUrl=" + this.successUrl + ", failureUrl=" + this.failureUrl + ", txHash=" + this.txHash + ", redirectUri=" + this.redirectUri + ')';
   }
}
