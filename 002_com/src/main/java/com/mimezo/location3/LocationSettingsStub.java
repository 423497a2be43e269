/*
 * Binder callback whose interface descriptor and reply format are picked by type, and which
 * completes a task source from the reply. Only transaction code 1 is handled; any other code
 * returns false. Type 0 reads a LocationStatus, while every other type reads a Status followed by
 * a Location.
 */
package com.mimezo.location3;

import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.mimezo.binder.BinderStub;
import com.mimezo.locationapi.LocationStatus;
import com.mimezo.mlkit.support.ModelHolder;
import com.mimezo.support.TaskUtils;
import com.mimezo.tasks.MapMarker;

public final class LocationSettingsStub extends BinderStub {
  public final int type;
  public final MapMarker callback;

  public LocationSettingsStub(int type, MapMarker callback) {
    // Type 1 picks the status-callback descriptor; 0 and every other value pick the settings
    // descriptor.
    super(type == 1 ? "com.google.android.gms.location.internal.ILocationStatusCallback": 
        "com.google.android.gms.location.internal.ISettingsCallbacks", 4);
    this.type = type;
    this.callback = callback;
  }

  @Override
  public final boolean handleTransaction(int code, Parcel parcel) {
    switch (type) {
      // Type 0 reads one LocationStatus and completes the task from its status, with a new
      // ModelHolder(3) as the result.
      case 0:
      {
        if (code != 1) {
          return false;
        }
        LocationStatus locationStatus = (LocationStatus) ParcelReader.readTypedObject(parcel, LocationStatus.CREATOR);
        ParcelReader.enforceNoDataAvail(parcel);

        TaskUtils.setResultOrApiException(locationStatus.status, new ModelHolder(3), callback);
        return true;
      }
      default:
      {
        if (code != 1) {
          return false;
        }
        Status status = (Status) ParcelReader.readTypedObject(parcel, Status.CREATOR);
        Location location = (Location) ParcelReader.readTypedObject(parcel, Location.CREATOR);
        ParcelReader.enforceNoDataAvail(parcel);

        TaskUtils.setResultOrApiException(status, location, callback);
        return true;
      }
    }
  }
}
