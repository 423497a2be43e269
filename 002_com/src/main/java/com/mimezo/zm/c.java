/*
 * On b, reads the supplier's field a as a Throwable and passes it, with the observer, to wm.b.c; a
 * null or failed read delivers the resulting error instead.
 */
package com.mimezo.zm;

import com.mimezo.support.FatalErrors;

public final class c extends com.mimezo.sm.b {
   public final com.mimezo.xm.a a;

   public c(com.mimezo.xm.a supplier) {
      a = supplier;
   }

   @Override
   public final void b(com.mimezo.sm.d observer) {
      Throwable error;
      try {
         Object value = a.a;
         // This is thrown inside the try so that the catch below turns it into the delivered
         // error.
         if (value == null) {
            throw com.mimezo.bn.c.a("Supplier returned a null Throwable.");
         }
         com.mimezo.bn.b terminated = com.mimezo.bn.c.a;
         error = (Throwable) value;
      } catch (Throwable thrown) {
         error = thrown;
         FatalErrors.throwIfFatal(error);
      }
      com.mimezo.wm.b.c(error, observer);
   }
}
