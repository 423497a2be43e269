/*
 * Shared instance a: b hands the observer wm.b.INSTANCE and then completes it, and get returns
 * null, so e.i emits nothing for it.
 */
package com.mimezo.zm;

public final class b extends com.mimezo.sm.b implements com.mimezo.vm.c {
   public static final b a = new b();

   @Override
   public final void b(com.mimezo.sm.d observer) {
      observer.c(com.mimezo.wm.b.INSTANCE);
      observer.onComplete();
   }

   @Override
   public final Object get() {
      return null;
   }
}
