/*
 * AuthState variant holding a transaction hash and a redirect URI, with the same fields and rules
 * as LoadingAuthLink; the instanceof check makes it a distinct type, so the two never compare
 * equal.
 */
package com.mimezo.uaepass;

import java.util.Objects;

public final class WaitingRedirect implements AuthState {
   public final long txHash;
   public final String redirectUri;

   public WaitingRedirect(long txHash, String redirectUri) {
      this.txHash = txHash;
      this.redirectUri = redirectUri;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WaitingRedirect)) {
         return false;
      } else {
         WaitingRedirect that = (WaitingRedirect)other;
         // The long is compared first, and the URI is compared only when the hashes match.
         if (this.txHash != that.txHash) {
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
      byte initial = 0;
      int result = initial * 31 + Long.hashCode(this.txHash);
      // The hash is 31 * Long.hashCode(txHash) + redirectUri.hashCode(); this dereferences
      // redirectUri, so hashing needs it non-null.
      result = result * 31 + this.redirectUri.hashCode();
      return result;
   }

   @Override
   public final String toString() {
      return "WaitingRedirect(txHash=" + this.txHash + ", redirectUri=" + this.redirectUri + ')';
   }
}
