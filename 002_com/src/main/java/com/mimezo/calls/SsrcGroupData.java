/*
 * Value type that pairs a semantics string with an int array of ssrcs. Two groups are compared and
 * hashed by array contents, not by array identity.
 */
package com.mimezo.calls;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.messenger.voip.jni.SsrcGroupJni;

import java.util.Arrays;

public final class SsrcGroupData implements SsrcGroupJni {
   public final String semantics;
   public final int[] ssrcs;

   public SsrcGroupData(String semantics, int[] ssrcs) {
      super();
      this.semantics = semantics;
      this.ssrcs = ssrcs;
   }

   @Override
   public final String getSemantics() {
      return this.semantics;
   }

   @Override
   public final int[] getSsrcs() {
      // Returns the stored array itself, so changes made through it alter this object's equality
      // and hash.
      return this.ssrcs;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SsrcGroupData) {
            SsrcGroupData that = (SsrcGroupData)other;
            // Arrays.equals compares length and elements, so groups built from separate arrays
            // with equal contents are equal.
            if (!Intrinsics.areEqual(this.semantics, that.semantics) || !Arrays.equals(this.ssrcs, that.ssrcs)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return this.semantics.hashCode() * 31 + Arrays.hashCode(this.ssrcs);
   }

   @Override
   public final String toString() {
      return "SsrcGroup(semantics=" + this.semantics + ", ssrcs=" + Arrays.toString(this.ssrcs) + ')';
   }
}
