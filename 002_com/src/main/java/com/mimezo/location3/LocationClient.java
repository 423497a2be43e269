/*
 * Connection client for the location manager service: it names the service descriptor and start
 * action, requires Google Play services with a minimum APK version, and turns a connected IBinder
 * into a service interface. Three keyed maps track pending listeners, intents and statuses. On
 * disconnect, the base class handles the event first, and then each map is emptied under its own
 * lock.
 */
package com.mimezo.location3;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.mimezo.animation.AnimationComponent;
import com.mimezo.api.ConnectionCallbacks2;
import com.mimezo.api.ConnectionFailedListener;
import com.mimezo.collection.LongSparseMap;
import com.mimezo.connection.ClientConnection;
import com.mimezo.features.Feature;
import com.mimezo.locationapi.LocationFeatures;

public final class LocationClient extends ClientConnection {

  /**
   * Each pending map is guarded by synchronizing on the map itself, as onDisconnected does.
   */
  public final LongSparseMap pendingListeners = new LongSparseMap(0);
  public final LongSparseMap pendingIntents = new LongSparseMap(0);
  public final LongSparseMap pendingStatuses = new LongSparseMap(0);

  public LocationClient(Context appContext, Looper looper, AnimationComponent clientSettings, 
      ConnectionCallbacks2 callbackCalls, ConnectionFailedListener failedListener) {

    super(appContext, looper, 23, clientSettings, callbackCalls, failedListener, 0);
  }

  @Override
  public final int getMinApkVersion() {
    return 11717000;
  }

  @Override
  public final IInterface createServiceInterface(IBinder iBinder) {
    // A null binder yields null rather than a proxy.
    if (iBinder == null) {
      return null;
    }
    IInterface queryLocalInterface =
        iBinder.queryLocalInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
    // A binder in this process that already implements the stub type is returned as is; otherwise
    // a new proxy wraps the remote binder with the same descriptor.
    if (queryLocalInterface instanceof GoogleLocationManagerStub) {
      return (GoogleLocationManagerStub) queryLocalInterface;
    }
    return new GoogleLocationManagerStub(iBinder, 
        "com.google.android.gms.location.internal.IGoogleLocationManagerService", 4);
  }

  @Override
  public final Feature[] getApiFeatures() {
    return LocationFeatures.FEATURES;
  }

  @Override
  public final String getServiceDescriptor() {
    return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
  }

  @Override
  public final String getStartServiceAction() {
    return "com.google.android.location.internal.GoogleLocationManagerService.START";
  }

  @Override // ClientConnection
  public final void onDisconnected(int i) {
    // The base disconnect runs first, then the maps are cleared one after another, each in its own
    // synchronized block, so no two locks are ever held at once.
    super.onDisconnected(i);
    synchronized (this.pendingListeners) {
      this.pendingListeners.clear();
    }
    synchronized (this.pendingIntents) {
      this.pendingIntents.clear();
    }
    synchronized (this.pendingStatuses) {
      this.pendingStatuses.clear();
    }
  }

  @Override // ClientConnection
  public final boolean requiresGooglePlayServices() {
    return true;
  }
}
