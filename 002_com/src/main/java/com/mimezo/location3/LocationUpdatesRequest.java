/*
 * Parcelable request that bundles a version, two binders, a PendingIntent and a package name for a
 * location-updates call. writeToParcel writes each field under a numbered header inside an object
 * header. finishObjectHeader uses the start offset that beginObjectHeader returned to close the
 * object, and CREATOR handles reading.
 */
package com.mimezo.location3;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.mimezo.creators.ParcelableCreator;
import com.mimezo.parcel.ParcelableBase;
import com.mimezo.support.ParcelWriter;

public final class LocationUpdatesRequest extends ParcelableBase {
  public static final Parcelable.Creator<LocationUpdatesRequest> CREATOR = new ParcelableCreator(28);
  public final int version;
  public final IBinder callbackBinder;
  public final IBinder listenerBinder;
  public final PendingIntent pendingIntent;
  public final String packageName;

  public LocationUpdatesRequest(int version, IBinder callbackBinder, IBinder listenerBinder,
      PendingIntent pendingIntent, String packageName) {
    this.version = version;
    this.callbackBinder = callbackBinder;
    this.listenerBinder = listenerBinder;
    this.pendingIntent = pendingIntent;
    this.packageName = packageName;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    int start = ParcelWriter.beginObjectHeader(20293, parcel);
    // Field 1 is written by hand: a header with id 1 and length 4, followed by the raw int.
    ParcelWriter.writeHeader(parcel, 1, 4);
    parcel.writeInt(this.version);
    ParcelWriter.writeIBinder(parcel, 2, this.callbackBinder);
    ParcelWriter.writeIBinder(parcel, 3, this.listenerBinder);
    ParcelWriter.writeParcelable(parcel, 4, this.pendingIntent, i);
    // Id 5 is never written; the ids used here must match those the CREATOR reads.
    ParcelWriter.writeString(parcel, 6, this.packageName);
    ParcelWriter.finishObjectHeader(start, parcel);
  }
}
