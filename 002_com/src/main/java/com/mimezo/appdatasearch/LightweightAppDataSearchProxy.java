/*
 * Thin IInterface wrapper that holds the service binder and returns it from asBinder; it declares
 * no service calls.
 */
package com.mimezo.appdatasearch;

import android.os.IBinder;
import android.os.IInterface;

public final class LightweightAppDataSearchProxy implements IInterface {

   public final IBinder binder;


   public LightweightAppDataSearchProxy(IBinder binder) {
      this.binder = binder;
   }

   @Override
   public final IBinder asBinder() {
      return this.binder;
   }
}
