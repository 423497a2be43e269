/*
 * Gives fixed answers to base-class hooks: g and h return true for any view holder, h first
 * rejecting null payloads, and r returns zero.
 */
package com.mimezo.groupcall5;

import com.mimezo.k1.l1;

import java.util.List;

public final class AlwaysEqualDiffCallback extends com.mimezo.k1.u {
   @Override
   public final boolean g(l1 viewHolder) {
      return true;
   }

   @Override
   public final boolean h(l1 viewHolder, List payloads) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payloads, "payloads");
      return true;
   }

   @Override
   public final long r() {
      return 0L;
   }
}
