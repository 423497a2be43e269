/*
 * Client connection for the lightweight app data search service. It gives ClientConnection the
 * service descriptor, the action that starts the service, a minimum APK version and the
 * lightweight flag, and it wraps the connected binder in a LightweightAppDataSearchProxy.
 */
package com.mimezo.appdatasearch;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.mimezo.api.ConnectionCallbacks2;
import com.mimezo.api.ConnectionFailedListener;
import com.mimezo.common.ClientConnection;
import com.mimezo.components.AnimationComponent;

public final class LightweightAppDataSearchClient extends ClientConnection {

   @Override
   public final int getMinApkVersion() {
      return 12600000;
   }

   @Override
   public final IInterface createServiceInterface(IBinder binder) {
      // A null binder yields null instead of a proxy.
      if(binder == null) {
         return null;
      } else {
         // A local object found under the descriptor is reused only if it is already a proxy;
         // otherwise a new proxy wraps the binder.
         IInterface local = binder.queryLocalInterface("com.google.android.gms.appdatasearch.internal.ILightweightAppDataSearch");
         return (IInterface)(local instanceof LightweightAppDataSearchProxy?(LightweightAppDataSearchProxy)local:new LightweightAppDataSearchProxy(binder));
      }
   }

   @Override
   public final String getServiceDescriptor() {
      // Must match the string queried in createServiceInterface.
      return "com.google.android.gms.appdatasearch.internal.ILightweightAppDataSearch";
   }

   @Override
   public final String getStartServiceAction() {
      return "com.google.android.gms.icing.LIGHTWEIGHT_INDEX_SERVICE";
   }

   @Override
   public final boolean isLightweight() {
      return true;
   }

   public LightweightAppDataSearchClient(Context context, Looper looper, int clientId, AnimationComponent settings, ConnectionCallbacks2 callbacks, ConnectionFailedListener failedListener, int flags) {
      super(context, looper, clientId, settings, callbacks, failedListener, flags);
   }
}
