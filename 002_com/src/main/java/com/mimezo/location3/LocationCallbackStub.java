/*
 * Receives location callback transactions over a binder and forwards them as tasks posted to the
 * notifier of a shared CallbackRef. Code 1 carries a LocationResult, code 2 a LocationAvailability
 * and code 3 a removal notice. setListener swaps the ListenerHolder that the CallbackRef points
 * at, locking on that CallbackRef, and notifyRemoved is shared by the code 3 path and
 * RemoveUpdatesCallback.
 */
package com.mimezo.location3;

import android.os.Parcel;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import com.mimezo.binder.BinderStub;
import com.mimezo.connect.ListenerHolder;
import com.mimezo.pe.TaggedHolder;
import com.mimezo.location.CallbackRef;
import com.mimezo.locationapi.LocationListener;
import com.mimezo.updates.RemoveUpdatesTask;

public final class LocationCallbackStub extends BinderStub implements LocationListener {

  public static final int DEFAULT_VALUE = 0;
  public final CallbackRef listenerHolder;

  public LocationCallbackStub(CallbackRef listenerHolder) {
    super("com.google.android.gms.location.ILocationCallback", 4);
    this.listenerHolder = listenerHolder;
  }

  @Override
  public final boolean handleTransaction(int code, Parcel parcel) {
    CallbackRef callbackRef = listenerHolder;
    if (code != 1) {
      if (code != 2) {
        if (code != 3) {
          return false;
        }
        notifyRemoved();
        return true;
      } else {
        LocationAvailability locationAvailability = 
            (LocationAvailability) ParcelReader.readTypedObject(parcel, LocationAvailability.CREATOR);
        ParcelReader.enforceNoDataAvail(parcel);
        
        callbackRef.getNotifier().post(new io.sentry.hints.j(16));
      }
    } else {
      LocationResult locationResult = 
          (LocationResult) ParcelReader.readTypedObject(parcel, LocationResult.CREATOR);
      ParcelReader.enforceNoDataAvail(parcel);

      // The location result is wrapped with tag 7 so the posted task carries the payload to the
      // listener side.
      callbackRef.getNotifier().post(new TaggedHolder(7, locationResult));
    }
    return true;
  }

  @Override // LocationListener
  public final void setListener(ListenerHolder newHolder) {
    CallbackRef listenerHolder = this.listenerHolder;
    synchronized (listenerHolder) {
      // current must already hold a holder here whenever newHolder differs, since its fields are
      // cleared on the next lines.
      ListenerHolder oldHolder = (ListenerHolder) listenerHolder.current;
      // Passing the holder that is already current changes nothing; otherwise the old holder's
      // listener and key are cleared before current is replaced, so the old holder no longer
      // refers to them.
      if (oldHolder != newHolder) {
        oldHolder.listener = null;
        oldHolder.listenerKey = null;
        listenerHolder.current = newHolder;
      }
    }
  }
  
  /**
   * Posts a RemoveUpdatesTask wrapping this stub; it runs both for transaction code 3 and when
   * RemoveUpdatesCallback finishes.
   */
  public final void notifyRemoved() {
    listenerHolder.getNotifier().post(new RemoveUpdatesTask(this));
  }
}
