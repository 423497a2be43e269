/*
 * Abstract base that keeps the source given to its constructor in a_3.
 */
package com.mimezo.zm;

public abstract class a extends com.mimezo.sm.b {
   public final com.mimezo.sm.c a_3;

   public a(com.mimezo.sm.c source) {
      this.a_3 = source;
   }
}
