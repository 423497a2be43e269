/*
 * AuthState variant pairing a transaction hash with a redirect URI, compared by value on both
 * fields.
 */
package com.mimezo.uaepass;

import java.util.Objects;

public final class LoadingAuthLink implements AuthState {
   public final long txHash;
   public final String redirectUri;

   public LoadingAuthLink(long txHash, String redirectUri) {
      this.txHash = txHash;
      this.redirectUri = redirectUri;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LoadingAuthLink)) {
         return false;
      } else {
         LoadingAuthLink that = (LoadingAuthLink)other;
         // The cheap long comparison runs before the string comparison.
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
      // redirectUri, so hashing needs a non-null URI.
      result = result * 31 + this.redirectUri.hashCode();
      return result;
   }

   @Override
   public final String toString() {
      return "LoadingAuthLink(txHash=" + this.txHash + ", redirectUri=" + this.redirectUri + ')';
   }
}
