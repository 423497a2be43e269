/*
 * Binder callback for a single status reply. Transaction code 1 reads one Status, checks that the
 * parcel is fully consumed and completes the task with the fixed result given at construction;
 * other codes return false.
 */
package com.mimezo.location3;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.mimezo.binder.BinderStub;
import com.mimezo.connect.StatusCallback;
import com.mimezo.parcelutil.ParcelSerializer;
import com.mimezo.support.TaskUtils;
import com.mimezo.tasks.MapMarker;

public final class StatusCallbackStub extends BinderStub implements StatusCallback {

  public final Object result;
  public final MapMarker completionSource;

  public StatusCallbackStub(Boolean result, MapMarker completionSource) {
    super("com.google.android.gms.common.api.internal.IStatusCallback", 1);
    this.result = result;
    this.completionSource = completionSource;
  }

  @Override // BinderStub
  public final boolean onTransact(int code, Parcel parcel, Parcel reply) {
    if (code != 1) {
      return false;
    }
    Status status = (Status) ParcelSerializer.readTypedObject(parcel, Status.CREATOR);
    ParcelSerializer.enforceNoDataAvail(parcel);

    // onResult can also be called directly without a parcel; both paths end in the same task
    // completion.
    onResult(status);
    return true;
  }

  @Override // StatusCallback
  public final void onResult(Status status) {
    TaskUtils.setResultOrApiException(status, result, completionSource);
  }
}
